/*
 * Finishes the restaurant list screen when its close control is tapped.
 */
package com.fenrirel.activity;

import android.view.View;

class RestaurantCloseClickListener implements View.OnClickListener{

	final RestaurantAcitivity activity;
	
	RestaurantCloseClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
