/*
 * Deserializes the followuser array into UserRelationShip objects and passes the list to the
 * owning UserApi's view under the tag getFollewList.
 */
package com.fenrirel.api;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.UserRelationShip;
import com.fenrirel.util.JsonUtils;

class FollowListCallback implements ResponseCallback {
	
	
	UserApi parent;

	FollowListCallback(UserApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		String json = JsonUtils.getString(body, "followuser");

		List<UserRelationShip> followList = new ArrayList<UserRelationShip>();
		Type type = new FollowListType(this).getType();
		Gson gson = new GsonFactory().create();
		// Replaces the empty list above; a null json string makes Gson return null, and the view
		// receives that null.
		followList = gson.fromJson(json, type);

		parent.view.onSuccess("getFollewList", followList);

	}

}
