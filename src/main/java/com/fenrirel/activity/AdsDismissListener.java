/*
 * Dialog button handler for AdsBizActivity that only dismisses the dialog it was clicked in,
 * whatever button was pressed.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class AdsDismissListener implements DialogInterface.OnClickListener {
	final AdsBizActivity activity;

	AdsDismissListener(AdsBizActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
