/*
 * Closes the reservation-screen dialog whose button was pressed, with no other effect.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {

	final ReservationsActivity activity;
	
	DismissDialogListener2(ReservationsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
