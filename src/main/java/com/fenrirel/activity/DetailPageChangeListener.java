package com.fenrirel.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.fenrirel.R;

class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
	final RestuantDetailActivity activity;

	DetailPageChangeListener(RestuantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Runs on every scroll frame: the dot at page index position is selected and all others are
		// normal. getChildAt yields null past the last dot.
		for (int i = 0; i < activity.pictureUrls.size(); i++) {
			ImageView imageView = (ImageView) activity.dotContainer.getChildAt(i);
			if (imageView != null) {
				if (i == position) {
					imageView.setImageResource(R.drawable.dot_select);
				} else {
					imageView.setImageResource(R.drawable.dot_nomal);
				}
			}
		}
	}

	@Override
	public void onPageSelected(int position) {
	}
}
