/*
 * Handles the positive button of the unfollow dialog, reaching the person-center screen through
 * the FollowClickListener that built it.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class ConfirmUnfollowListener implements DialogInterface.OnClickListener {
	final FollowClickListener focusClickListener;

	ConfirmUnfollowListener(FollowClickListener followClickListener) {
		focusClickListener = followClickListener;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.focusClickListener.activity.feedPresenter.followUser(this.focusClickListener.activity.uid, false);
		// The pre-decrement lowers the shared count before it is shown, so a count of 10 displays
		// as "粉丝  9".
		this.focusClickListener.activity.fansCountView.setText("粉丝  " + (--this.focusClickListener.activity.fansCount));
		dialog.dismiss();
	}
}
