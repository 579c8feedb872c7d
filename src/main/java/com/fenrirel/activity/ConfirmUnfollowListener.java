package com.fenrirel.activity;

import android.content.DialogInterface;

class ConfirmUnfollowListener implements DialogInterface.OnClickListener {
	final FollowClickListener focusClickListener;

	ConfirmUnfollowListener(FollowClickListener pAnonymousFocusClickListener) {
		focusClickListener = pAnonymousFocusClickListener;
	}

	/**
	 * Sends the unfollow, lowers the shown fan count by one locally, then closes the dialog.
	 */
	public void onClick(DialogInterface arg0, int arg1) {
		this.focusClickListener.activity.feedPresenter.followUser(this.focusClickListener.activity.uid, false);
		this.focusClickListener.activity.fansCountView.setText("粉丝  " + (--this.focusClickListener.activity.fansCount));
		arg0.dismiss();
	}
}
