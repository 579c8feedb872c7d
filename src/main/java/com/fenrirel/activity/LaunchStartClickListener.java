package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;

/**
 * The guide's start button: opens the main screen and closes the guide.
 */
class LaunchStartClickListener implements View.OnClickListener {
	final LaunchActivity activity;

	LaunchStartClickListener(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
