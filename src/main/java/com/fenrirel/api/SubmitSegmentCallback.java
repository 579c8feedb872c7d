/*
 * Sets the refreshFoodMemory flag after a segment is posted and reports submitSegment with no
 * payload; the reply body is not read.
 */
package com.fenrirel.api;

import com.fenrirel.util.PrefUtils;

class SubmitSegmentCallback implements ResponseCallback {
	final FoodMemoryApi owner;

	SubmitSegmentCallback(FoodMemoryApi owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
        PrefUtils.putBoolean("refreshFoodMemory",true);
		owner.dispatcher.onSuccess("submitSegment", null);
	}
}
