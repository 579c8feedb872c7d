/*
 * On click, starts the location client and the rotating icon animation, but only when the client
 * isn't already started, so repeated taps restart neither.
 */
package com.fenrirel.activity;

import android.view.View;

class BizSearchAnimationClickListener implements View.OnClickListener {
	final BizSearchActivity activity;

	BizSearchAnimationClickListener(BizSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.locationClient.isStarted()) {
			activity.locationClient.start();
			activity.locationIcon.startAnimation(activity.rotateAnim);
		}
	}
}
