/*
 * Captures List<TopicAd> for parsing the topic list's ad array.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.TopicAd;

import java.util.List;

class TopicAdType extends TypeToken<List<TopicAd>> {

	TopicListCallback parent;

	TopicAdType(TopicListCallback p) {
		parent = p;
	}

}
