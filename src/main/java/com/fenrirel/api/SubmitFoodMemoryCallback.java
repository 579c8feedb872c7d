/*
 * Takes the fmid field from the reply, sets the refreshFoodMemory flag, and reports that id as the
 * submitFoodMemory payload.
 */
package com.fenrirel.api;

import com.fenrirel.util.JsonUtils;
import com.fenrirel.util.PrefUtils;

class SubmitFoodMemoryCallback implements ResponseCallback {
	final FoodMemoryApi owner;

	SubmitFoodMemoryCallback(FoodMemoryApi owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {


        String fmid = JsonUtils.getString(json, "fmid");
        PrefUtils.putBoolean("refreshFoodMemory",true);
		owner.dispatcher.onSuccess("submitFoodMemory", fmid);
	}
}
