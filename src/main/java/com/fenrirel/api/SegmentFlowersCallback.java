/*
 * Parses the whole flower reply into SegmentFlowerData and reports it under getSegmentFlowers,
 * matching the request tag in FoodMemoryApi.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.SegmentFlowerData;

class SegmentFlowersCallback implements ResponseCallback {
	final FoodMemoryApi owner;

	SegmentFlowersCallback(FoodMemoryApi owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		SegmentFlowerData data = new SegmentFlowerData();
		Gson gson = new GsonFactory().create();
		data = gson.fromJson(json, SegmentFlowerData.class);
		owner.dispatcher.onSuccess("getSegmentFlowers", data);
	}
}
