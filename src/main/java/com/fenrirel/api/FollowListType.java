/*
 * Captures List<UserRelationShip> as a runtime Type for parsing the followuser array.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.UserRelationShip;

import java.util.List;

class FollowListType extends TypeToken<List<UserRelationShip>> {
	
	FollowListCallback parent;

	FollowListType(FollowListCallback p) {
		parent = p;
	}
}
