/*
 * Closes the reservation screen when its close control is tapped.
 */
package com.fenrirel.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener{

	final ReservationsActivity activity;
	
	CloseClickListener2(ReservationsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
