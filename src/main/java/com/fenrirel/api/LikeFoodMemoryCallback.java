/*
 * After a like or unlike, sets the refreshMyInfo and refreshFeed flags. It reports likeFoodmemory
 * when type is "0" and likeSegment otherwise, with no payload; type is the fmsid given to
 * FoodMemoryApi.toggleLike.
 */
package com.fenrirel.api;

import com.fenrirel.util.PrefUtils;

class LikeFoodMemoryCallback implements ResponseCallback {
	final FoodMemoryApi owner;
	private final String type;

	LikeFoodMemoryCallback(FoodMemoryApi owner, String type) {
		this.owner = owner;
		this.type = type;
	}

	@Override
	public void onResult(String json) {
        PrefUtils.putBoolean("refreshMyInfo",true);
        PrefUtils.putBoolean("refreshFeed",true);
		owner.dispatcher.onSuccess(type.equals("0") ? "likeFoodmemory"
				: "likeSegment", null);
	}
}
