/*
 * Applies the string chosen on a wheel to the reservation screen, then closes the dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;
import android.text.Html;

import com.fenrirel.customview.wheel.WheelView;

import java.util.List;

class SeatPositionDialogListener implements DialogInterface.OnClickListener{

	final ReservationsActivity activity;
	private final List items;
	private final WheelView wheel;
	
	SeatPositionDialogListener(ReservationsActivity activity, List items, WheelView wheel) {
		this.activity = activity;
		this.items = items;
		this.wheel = wheel;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Items are cast to String, so the list must hold strings; the wheel's current index picks
		// the entry.
		final String text =(String)items.get(wheel.getCurrentItem());
		activity.eatDate = text;
		// The raw text is kept in eatDate and shown parsed as HTML.
		activity.dateText.setText(Html.fromHtml(text));
		// A new choice clears the seat: seatNotChosen is set and seatText shows the prompt again.
		activity.seatNotChosen = true;
		activity.seatText.setText("请选择桌位");
		dialog.dismiss();
	}
}
