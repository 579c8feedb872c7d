/*
 * Deserializes the data array into UserExist entries and reports them to the view under
 * multiPhoneExist.
 */
package com.fenrirel.api;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.UserExist;
import com.fenrirel.util.JsonUtils;

class MultiPhoneExistCallback implements ResponseCallback {
	
	
	UserApi parent;

	MultiPhoneExistCallback(UserApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		String json = JsonUtils.getString(body, "data");

		List<UserExist> users = new ArrayList<UserExist>();
		Type type = new MultiPhoneExistType(this).getType();
		Gson gson = new GsonFactory().create();
		// A null json string makes Gson return null, which the view then receives in place of the
		// empty list.
		users = gson.fromJson(json, type);

		parent.view.onSuccess("multiPhoneExist", users);

	}

}
