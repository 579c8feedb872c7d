/*
 * Dismisses the follow confirmation dialog opened by FindFriendFollowClickListener when its cancel
 * button is pressed, leaving the follow state unchanged.
 */
package com.fenrirel.cell;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	CancelDialogListener(FindFriendFollowClickListener owner) {
		this.owner = owner;
	}

	final FindFriendFollowClickListener owner;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
