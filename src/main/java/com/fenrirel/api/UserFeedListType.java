/*
 * Captures List<FeedListItem> as a runtime Type for parsing the feed data array.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.FeedListItem;

import java.util.List;

class UserFeedListType extends TypeToken<List<FeedListItem>> {
	
	UserFeedListCallback parent;

	UserFeedListType(UserFeedListCallback p) {
		parent = p;
	}

}
