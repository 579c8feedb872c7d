/*
 * Closes the person-center screen when tapped, by finishing the PersonCenterActivity it was built
 * with.
 */
package com.fenrirel.activity;

import android.view.View;

class BackPersonClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	BackPersonClickListener(PersonCenterActivity personCenterActivity) {
		activity = personCenterActivity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
