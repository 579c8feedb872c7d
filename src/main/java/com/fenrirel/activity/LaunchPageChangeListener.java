/*
 * Updates the launch pager's indicators on each page change. The selected page's dot is
 * highlighted and the others reset. On the last page the dots hide and startView appears blinking.
 */
package com.fenrirel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.fenrirel.R;

class LaunchPageChangeListener implements ViewPager.OnPageChangeListener{
	final LaunchActivity activity;
	
	LaunchPageChangeListener(final LaunchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// dotLayout must have an ImageView child for every page, or getChildAt returns null here.
		for (int i = 0; i < activity.pages.size(); i++) {
            if (i == position) {
                ((ImageView) activity.dotLayout.getChildAt(i)).setImageResource(R.drawable.launch_dot_select);
            } else {
                ((ImageView) activity.dotLayout.getChildAt(i)).setImageResource(R.drawable.launch_dot);
            }
        }

        // 判断是否是最后一页，若是则显示按钮
        if (activity.pages.size() - 1 == position) {
        	activity.dotLayout.setVisibility(View.GONE);
        } else {
        	activity.dotLayout.setVisibility(View.VISIBLE);
        }
        
        // With 3 pages, position 2 shows startView and hides the dots; position 1 reverses both
        // and stops the animation.
        if (position == activity.pages.size() - 1) {
        	activity.startView.setVisibility(View.VISIBLE);
        	activity.startView.startAnimation(activity.blinkAnimation);
        } else {
        	activity.startView.setVisibility(View.GONE);
        	activity.startView.clearAnimation();
        }
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
