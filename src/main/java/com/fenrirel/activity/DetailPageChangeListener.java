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
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Runs on every scroll frame: the dot at page index arg0 is selected and all others are
		// normal. getChildAt yields null past the last dot.
		for (int i = 0; i < activity.pictureUrls.size(); i++) {
			ImageView imageView = (ImageView) activity.dotContainer.getChildAt(i);
			if (imageView != null) {
				if (i == arg0) {
					imageView.setImageResource(R.drawable.dot_select);
				} else {
					imageView.setImageResource(R.drawable.dot_nomal);
				}
			}
		}
	}

	@Override
	public void onPageSelected(int arg0) {
	}
}
