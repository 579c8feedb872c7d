/*
 * Works like LikeFoodMemoryCallback, setting the same refreshMyInfo and refreshFeed flags. The
 * difference is that the success payload is the list position passed to FoodMemoryApi.toggleLikeAt
 * instead of null.
 */
package com.fenrirel.api;

import com.fenrirel.util.PrefUtils;

class LikeSegmentCallback implements ResponseCallback {
	final FoodMemoryApi owner;
	private final String type;
	private final int position;

	LikeSegmentCallback(FoodMemoryApi owner, String type,int position) {
		this.owner = owner;
		this.type = type;
		this.position = position;
	}

	@Override
	public void onResult(String json) {
        PrefUtils.putBoolean("refreshMyInfo",true);
        PrefUtils.putBoolean("refreshFeed",true);
		owner.dispatcher.onSuccess(type.equals("0") ? "likeFoodmemory" : "likeSegment", position);
	}
}
