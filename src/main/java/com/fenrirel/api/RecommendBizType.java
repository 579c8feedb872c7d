/*
 * Captures List<RecommendBiz> for the recommendbiz array parsed in TopicListCallback.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.RecommendBiz;

import java.util.List;

class RecommendBizType extends TypeToken<List<RecommendBiz>> {

	TopicListCallback parent;

	RecommendBizType(TopicListCallback p) {
		parent = p;
	}

}
