/*
 * Captures List<UserRelationShip> as a runtime Type for parsing the fans array.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.UserRelationShip;

import java.util.List;

class FansListType extends TypeToken<List<UserRelationShip>> {
	
	FansListCallback parent;

	FansListType(FansListCallback p) {
		parent = p;
	}

}
