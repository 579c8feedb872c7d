/*
 * Opens the profile user's avatar at full size in the photo viewer when tapped.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ViewPhotoClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	ViewPhotoClickListener(PersonCenterActivity pAnonymousPersonCenterActivity) {
		activity = pAnonymousPersonCenterActivity;
	}

	public void onClick(View pAnonymousView) {
		// Taps before the user is loaded do nothing.
		if (activity.user != null) {
			Intent intent = new Intent(activity, TouchViewPagerActivity.class);
			Bundle extras = new Bundle();
			List<String> temp = new ArrayList<String>();
			// The viewer receives a one-element list holding the "orig" size URL; the user's
			// picsrc must be non-null here.
			temp.add(activity.user.getPicsrc().getPicUrlwithSizePattern("orig"));

			extras.putSerializable("imageUrlList", (Serializable) temp);
			intent.putExtras(extras);
			activity.startActivity(intent);
		}
	}
}
