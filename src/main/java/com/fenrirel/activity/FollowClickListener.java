/*
 * Follows or unfollows the profile owner for a logged-in user. Unfollowing asks for confirmation
 * in a dialog, while following is sent at once. The fan count on screen is adjusted locally by one
 * instead of being reloaded.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;
import com.fenrirel.util.DensityUtil;

class FollowClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	FollowClickListener(PersonCenterActivity pAnonymousPersonCenterActivity) {
		activity = pAnonymousPersonCenterActivity;
	}

	public void onClick(View pAnonymousView) {
		// Nothing happens at all unless checkLogin passes.
		if(DensityUtil.checkLogin(activity)) {
			if (this.activity.following == true) {
				DialogBuilder builder = new DialogBuilder(this.activity);
				builder.setTitle("");
				builder.setMessage("确定要取消关注？");
				builder.setPositiveButton("确定", new ConfirmUnfollowListener(this));
				builder.setNegativeButton("取消", new CancelUnfollowListener(this));
				final CustomDialog customDialog = builder.create();
				// Touches outside do not close the dialog, so only its two buttons end it.
				customDialog.setCanceledOnTouchOutside(false);
				customDialog.show();
			} else {
				this.activity.feedPresenter.followUser(this.activity.uid, true);
				this.activity.fansCountView.setText("粉丝  " + (++this.activity.fansCount));
			}
		}
		
	}
}
