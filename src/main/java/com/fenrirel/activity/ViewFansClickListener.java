/*
 * Opens the list of people following the profile owner, for logged-in users only; otherwise the
 * tap does nothing.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.util.DensityUtil;

class ViewFansClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	ViewFansClickListener(PersonCenterActivity pAnonymousPersonCenterActivity) {
		activity = pAnonymousPersonCenterActivity;
	}

	public void onClick(View pAnonymousView) {
		if(DensityUtil.checkLogin(activity)) {
    		Intent intent = new Intent(activity, FollowPersonActivity.class);
            Bundle extras = new Bundle();
            // isfans is true here, while ViewFollowingClickListener sends false to the same
            // FollowPersonActivity; uid is the profile's user id.
            extras.putBoolean("isfans", true);
            extras.putString("uid", activity.uid);
            intent.putExtras(extras);
    		activity.startActivity(intent);
    	}
	}
}
