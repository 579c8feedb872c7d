/*
 * Captures List<RecommendBiz> for the recommendfoodmemory array, which uses the same element type
 * as recommended businesses.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.RecommendBiz;

import java.util.List;

class RecommendFoodMemoryType extends TypeToken<List<RecommendBiz>> {

	TopicListCallback parent;

	RecommendFoodMemoryType(TopicListCallback p) {
		parent = p;
	}

}
