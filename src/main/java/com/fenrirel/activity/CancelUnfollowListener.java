/*
 * Handles the negative button of the unfollow confirmation dialog built by FollowClickListener. It
 * only dismisses the dialog, so follow state and fan count stay untouched.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class CancelUnfollowListener implements DialogInterface.OnClickListener {
	final FollowClickListener focusClickListener;

	CancelUnfollowListener(FollowClickListener followClickListener) {
		focusClickListener = followClickListener;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
