/*
 * Parses the whole body into UserData. When its user is the logged-in one, it stores that user on
 * MainApplication, then reports the UserData under getUserData.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.app.MainApplication;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.User;
import com.fenrirel.models.UserData;
import com.fenrirel.util.PrefUtils;

class UserDataCallback implements ResponseCallback {
	
	UserApi parent;

	UserDataCallback(UserApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		Gson gson = new GsonFactory().create();

		UserData userData = new UserData();
		// Gson's result replaces the fresh UserData created above.
		userData = gson.fromJson(body, UserData.class);

		User user = userData.getUser();
		String uid = PrefUtils.getString("uid", "");
		// only cache the user in the application when it is the logged-in user
		if (user != null
				&& uid.equals(new StringBuilder(String.valueOf(user.getUid()))
						.toString())) {
			// The match is by text: a stored uid of 1001 matches when
			// String.valueOf(user.getUid()) is 1001. The application's user field is then
			// replaced.
			MainApplication app = (MainApplication) parent.context
					.getApplicationContext();
			app.user = user;
		}

		parent.view.onSuccess("getUserData", userData);

	}

}
