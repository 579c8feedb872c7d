/*
 * Click handler for SplishActivity; it holds the activity so the tap reaches jumpNext on that same
 * instance.
 */
package com.fenrirel.activity;

import android.view.View;

/**
 * Tapping the splash calls jumpNext.
 */
class SplashClickListener implements View.OnClickListener {
	final SplishActivity activity;

	SplashClickListener(SplishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.jumpNext();
	}
}
