package com.fenrirel.cell;

import android.content.DialogInterface;

/**
 * Dismisses the follow confirmation dialog opened by FollowPersonClickListener when its cancel
 * button is pressed, leaving the follow state unchanged.
 */
class CancelFollowDialogListener implements DialogInterface.OnClickListener {

	CancelFollowDialogListener(FollowPersonClickListener owner) {
		this.owner = owner;
	}

	final FollowPersonClickListener owner;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
