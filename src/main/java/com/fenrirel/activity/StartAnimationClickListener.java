package com.fenrirel.activity;

import android.view.View;

class StartAnimationClickListener implements View.OnClickListener{

	final RestaurantAcitivity activity;
	
	StartAnimationClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The guard stops repeated taps from restarting location while it runs.
		if(!activity.locationClient.isStarted()) {
			activity.locationClient.start();
			activity.locationIcon.startAnimation(activity.rotateAnimation);
		}
	}
}
