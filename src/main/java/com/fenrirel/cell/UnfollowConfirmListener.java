/*
 * Runs when the found-contact confirmation dialog is confirmed. It sets
 * MainApplication.sessionFlag, calls followUser with the contact's uid and false, then dismisses
 * the dialog, reaching the context and UserApi through the owning listener's cell.
 */
package com.fenrirel.cell;

import android.content.DialogInterface;

import com.fenrirel.app.MainApplication;
import com.fenrirel.models.UserExist;

class UnfollowConfirmListener implements DialogInterface.OnClickListener {

	UnfollowConfirmListener(FindFriendFollowClickListener owner, UserExist userExist) {
		this.owner = owner;
		this.exist = userExist;
	}

	private final UserExist exist;
	final FindFriendFollowClickListener owner;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		((MainApplication) (owner.cell.context.getApplicationContext())).sessionFlag = true;
		owner.cell.followManager.followUser(this.exist.getUid()+"", false);
		dialog.dismiss();
	}
}
