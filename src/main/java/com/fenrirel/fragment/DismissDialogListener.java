/*
 * Negative button of the long-press dialog; it only dismisses, leaving bizList and
 * selectedPosition untouched.
 */
package com.fenrirel.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final BizListItemLongClickListener owner;

	DismissDialogListener(BizListItemLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
