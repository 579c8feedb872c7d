/*
 * Starts a location request on tap, spins the locate icon and shows a locating message. Taps while
 * the client is already started do nothing.
 */
package com.fenrirel.fragment;

import android.view.View;

class LocateClickListener
implements View.OnClickListener {
	final NearbyRestaurantFragment fragment;

	LocateClickListener(NearbyRestaurantFragment nearbyRestaurantFragment) {
		this.fragment = nearbyRestaurantFragment;
	}
	
	@Override
	public void onClick(View view) {
		if(!this.fragment.locationClient.isStarted()) {
			this.fragment.locationClient.start();
			this.fragment.locateIcon.startAnimation(this.fragment.rotateAnim);
			this.fragment.locationText.setText("定位中......");
		}
	}
}
