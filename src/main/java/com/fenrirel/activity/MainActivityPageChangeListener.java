/*
 * Keeps MainActivity's tabs in step with its pager: each newly selected page index is passed to
 * selectTab, and the scroll callbacks do nothing.
 */
package com.fenrirel.activity;

import android.support.v4.view.ViewPager;

class MainActivityPageChangeListener implements ViewPager.OnPageChangeListener{
	final MainActivity activity;
	
	MainActivityPageChangeListener(final MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
