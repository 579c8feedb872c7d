/*
 * Applies the diner count picked on a wheel to the label and to dinnerNum, then closes the dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

import com.fenrirel.customview.wheel.WheelView;

class PeopleCountDialogListener implements DialogInterface.OnClickListener{

	final ReservationsActivity activity;
	private final WheelView wheel;
	
	PeopleCountDialogListener(ReservationsActivity activity, WheelView wheel) {
		this.activity = activity;
		this.wheel = wheel;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The wheel index is zero-based, so index 3 shows "4人" and sets dinnerNum to 4.
		activity.peopleCountText.setText(new StringBuilder().append(wheel.getCurrentItem() + 1).append("人").toString());
		activity.dinnerNum = wheel.getCurrentItem() + 1;
		dialog.dismiss();
	}
}
