package com.fenrirel.activity;

import android.support.v4.view.bu;

class MainActivityPageChangeListener implements bu{
	final MainActivity activity;
	
	MainActivityPageChangeListener(final MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void a(int position) {
		// Keeps the tabs in step with the pager by passing the page position straight to selectTab
		// as the tab index.
		activity.selectTab(position);
	}

	@Override
	public void b(int state) {
	}
}
