/*
 * Dialog button handler for RestuantDetailActivity that dismisses the dialog on any button and
 * does nothing else.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {
	final RestuantDetailActivity activity;

	DialogDismissListener2(RestuantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
};
