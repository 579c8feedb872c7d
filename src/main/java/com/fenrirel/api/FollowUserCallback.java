/*
 * After a follow response, marks profile data for refresh and reports the body's reverse field
 * under followUser.
 */
package com.fenrirel.api;

import com.fenrirel.util.JsonUtils;
import com.fenrirel.util.PrefUtils;

class FollowUserCallback implements ResponseCallback {
	
	UserApi parent;

	FollowUserCallback(UserApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		// Stored before the view is notified, so the flag is already set when the view reacts.
		PrefUtils.putBoolean("refreshMyInfo", true);

		String reverse = JsonUtils.getString(body, "reverse");
		parent.view.onSuccess("followUser", reverse);

	}

}
