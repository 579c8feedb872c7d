/*
 * Opens the people the profile owner follows, once checkLogin passes; otherwise nothing happens.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.util.DensityUtil;

class ViewFollowingClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	ViewFollowingClickListener(
			PersonCenterActivity pAnonymousPersonCenterActivity) {
		activity = pAnonymousPersonCenterActivity;
	}

	public void onClick(View pAnonymousView) {
		if(DensityUtil.checkLogin(activity)) {
    		Intent intent = new Intent(activity, FollowPersonActivity.class);
            Bundle extras = new Bundle();
            // isfans false separates this from ViewFansClickListener, which opens the same
            // FollowPersonActivity with true and the same uid.
            extras.putBoolean("isfans", false);
            extras.putString("uid", activity.uid);
            intent.putExtras(extras);
    		activity.startActivity(intent);
    	}
	}
}
