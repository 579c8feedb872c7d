/*
 * Runs when the follow-list confirmation dialog is confirmed. It sets MainApplication.sessionFlag,
 * calls followUser with the user's uid and false, then dismisses the dialog, reaching the context
 * and UserApi through the owner's cell.
 */
package com.fenrirel.cell;

import android.content.DialogInterface;

import com.fenrirel.app.MainApplication;
import com.fenrirel.models.User;

class UnfollowPersonConfirmListener implements DialogInterface.OnClickListener {

	UnfollowPersonConfirmListener(FollowPersonClickListener owner, User user) {
		this.owner = owner;
		this.user = user;
	}

	private final User user;
	final FollowPersonClickListener owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((MainApplication) (owner.cell.context.getApplicationContext())).sessionFlag = true;
		owner.cell.followManager.followUser(this.user.getUid()+"", false);
		dialog.dismiss();
	}
}
