package com.fenrirel.activity;

import android.content.DialogInterface;

class CancelUnfollowListener implements DialogInterface.OnClickListener {
	final FollowClickListener focusClickListener;

	CancelUnfollowListener(FollowClickListener pAnonymousFocusClickListener) {
		focusClickListener = pAnonymousFocusClickListener;
	}

	/**
	 * Only closes the dialog; the follow state and fan count stay as they were.
	 */
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}
}
