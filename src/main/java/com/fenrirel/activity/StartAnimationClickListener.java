package com.fenrirel.activity;

import android.view.View;

class StartAnimationClickListener implements View.OnClickListener{

	final RestaurantAcitivity activity;
	
	StartAnimationClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The guard stops repeated taps from restarting the animator while it runs.
		if(!activity.rotateAnimator.isStarted()) {
			activity.rotateAnimator.start();
			activity.locationIcon.startAnimation(activity.rotateAnimation);
		}
	}
}
