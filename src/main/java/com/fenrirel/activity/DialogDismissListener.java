/*
 * Dialog button handler that closes the dialog it fires on, whatever the button index.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

	class DialogDismissListener implements DialogInterface.OnClickListener {

		final ReservationsActivity activity;

		DialogDismissListener(ReservationsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
			dialogInterface.dismiss();
		}
	}
