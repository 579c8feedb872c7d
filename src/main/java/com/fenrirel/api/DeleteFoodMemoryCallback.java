/*
 * After a delete, sets the refreshFoodMemory and refreshFeed preference flags to true, then
 * reports deleteFoodMemory with no payload.
 */
package com.fenrirel.api;

import com.fenrirel.util.PrefUtils;

class DeleteFoodMemoryCallback implements ResponseCallback {
	final FoodMemoryApi owner;

	DeleteFoodMemoryCallback(FoodMemoryApi owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
        PrefUtils.putBoolean("refreshFoodMemory",true);
        PrefUtils.putBoolean("refreshFeed",true);
		owner.dispatcher.onSuccess("deleteFoodMemory", null);

	}
}
