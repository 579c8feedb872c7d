/*
 * Holds List<FoodMemoryRecommend> in its TypeToken superclass signature for Gson's list parsing.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.FoodMemoryRecommend;

import java.util.List;

class RecommendListTypeToken extends TypeToken<List<FoodMemoryRecommend>> {
	final RecommendListCallback owner;
	RecommendListTypeToken(RecommendListCallback owner){
		this.owner=owner;
	}
}
