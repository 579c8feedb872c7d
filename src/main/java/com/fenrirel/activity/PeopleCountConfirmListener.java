/*
 * Confirm button of the diner-count dialog: it reads the wheel, stores the count on the activity
 * and shows it as text.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

import com.fenrirel.customview.wheel.WheelView;

	class PeopleCountConfirmListener implements
			DialogInterface.OnClickListener {

		final PeopleCountClickListener listener;

		PeopleCountConfirmListener(PeopleCountClickListener listener, WheelView wheelView) {
			this.listener = listener;
			this.wheelView = wheelView;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The wheel index is zero-based, so index 2 becomes count 3, shown with a fixed suffix
			// character.
			listener.activity.peopleCountText.setText((new StringBuilder(String
					.valueOf(wheelView.getCurrentItem() + 1))
					.append("\u4EBA")).toString());
			listener.activity.dinnerNum = wheelView.getCurrentItem() + 1;
			// As after a time slot change, the summary and the seat options are rebuilt.
			listener.activity.showSummary();
			listener.activity.buildSeatItems();
			dialog.dismiss();
		}

		/**
		 * The wheel from the dialog this button belongs to, read when the button is pressed.
		 */
		private final WheelView wheelView;
	}
