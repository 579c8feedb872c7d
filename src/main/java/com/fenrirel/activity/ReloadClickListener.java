/*
 * Forwards a click on the reservation screen to openTimePicker, keeping no state of its own.
 */
package com.fenrirel.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener{

	final ReservationsActivity activity;
	
	ReloadClickListener(ReservationsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		// Opens the time picker through openTimePicker.
		activity.openTimePicker();

	}

}
