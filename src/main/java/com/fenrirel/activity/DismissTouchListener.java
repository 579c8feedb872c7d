/*
 * Closes the condition panel on any touch on the view it is attached to.
 */
package com.fenrirel.activity;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener{

	final RestaurantAcitivity activity;
	
	DismissTouchListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hideConditionContainer();
		// Returning true consumes the event, so each event of a gesture reaches here and calls
		// hideConditionContainer again.
		return true;
	}

}
