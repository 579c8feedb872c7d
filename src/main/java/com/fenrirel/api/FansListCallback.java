/*
 * Deserializes the fans array of a response into UserRelationShip objects and passes the list to
 * the owning UserApi's view under getFansList.
 */
package com.fenrirel.api;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.UserRelationShip;
import com.fenrirel.util.JsonUtils;

class FansListCallback implements ResponseCallback {
	
	UserApi parent;

	FansListCallback(UserApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		String json = JsonUtils.getString(body, "fans");

		List<UserRelationShip> fansList = new ArrayList<UserRelationShip>();
		Type type = new FansListType(this).getType();
		Gson gson = new GsonFactory().create();
		// Replaces the empty list above; if the fans value comes back null, Gson returns null and
		// the view receives null.
		fansList = gson.fromJson(json, type);

		parent.view.onSuccess("getFansList", fansList);

	}

}
