/*
 * Turns the topic list response into a map for the listener. The ad array becomes TopicAd objects,
 * and the recommendfoodmemory and recommendbiz arrays, both parsed as RecommendBiz, are merged
 * into a single list. The raw body is cached first, one Gson instance parses all three arrays, and
 * the map is reported under getTopiclist.
 */
package com.fenrirel.api;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fenrirel.app.StoragePaths;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.RecommendBiz;
import com.fenrirel.models.TopicAd;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.JsonUtils;

class TopicListCallback implements ResponseCallback {

	ContentApi parent;

	TopicListCallback(ContentApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		FileUtils.writeFile(StoragePaths.viewDataCacheDir, "getTopiclist", body);

		String adJson = JsonUtils.getString(body, "ad");

		List<TopicAd> topicAdList = new ArrayList<TopicAd>();
		Type type = new TopicAdType(this).getType();
		Gson gson = new GsonFactory().create();
		topicAdList = gson.fromJson(adJson, type);

		String json = JsonUtils.getString(body, "recommendbiz");

		List<RecommendBiz> recommendBizList = new ArrayList<RecommendBiz>();
		Type type2 = new RecommendBizType(this).getType();
		recommendBizList = (List) gson.fromJson(json, type2);

		json = JsonUtils.getString(body, "recommendfoodmemory");

		List<RecommendBiz> recommendFMemoryList = new ArrayList<RecommendBiz>();
		Type type3 = new RecommendFoodMemoryType(this).getType();
		// Both recommendfoodmemory and recommendbiz must be present: if either one parses to null,
		// the addAll below throws NullPointerException.
		recommendFMemoryList = (List) gson.fromJson(json, type3);
		// food memories first, followed by recommended businesses
		recommendFMemoryList.addAll(recommendBizList);

		Map<String, Object> map = new HashMap<String, Object>();

		map.put("ad", topicAdList);
		// Holds the merged list; for example, 2 food memories and 3 businesses give 5 entries,
		// with indices 0 and 1 being the memories.
		map.put("recommendbizandfoodmemory", recommendFMemoryList);

		parent.listener.onSuccess("getTopiclist", map);

	}

}
