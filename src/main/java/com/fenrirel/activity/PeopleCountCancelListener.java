/*
 * Cancel button of the diner-count dialog: it just closes the dialog and leaves the chosen count
 * unchanged.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

	class PeopleCountCancelListener implements
			DialogInterface.OnClickListener {

		final PeopleCountClickListener listener;

		PeopleCountCancelListener(PeopleCountClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
