package com.fenrirel.activity;

import android.view.View;

class BackPersonClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	BackPersonClickListener(PersonCenterActivity paramPersonCenterActivity) {
		activity = paramPersonCenterActivity;
	}

	/**
	 * Closes the personal center screen.
	 */
	public void onClick(View paramView) {
		activity.finish();
	}
}
