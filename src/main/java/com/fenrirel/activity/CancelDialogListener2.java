/*
 * Closes the dialog whose button was pressed; nothing else on the detail screen changes.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {

	final RestuantDetailActivity activity;
	
	CancelDialogListener2(RestuantDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
