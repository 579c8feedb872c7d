/*
 * Parses the foodmemory field of a favorites reply into a list of FoodMemoryListItem. It reports
 * the list under the same refresh or load-more tag that FoodMemoryApi.getFavoritesList used for
 * onStart and for the request.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.FoodMemoryListItem;
import com.fenrirel.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class FavoritesCallback implements ResponseCallback {

	final FoodMemoryApi owner;

	private final boolean refresh;

	FavoritesCallback(FoodMemoryApi owner, boolean refresh) {
		this.owner = owner;
		this.refresh = refresh;
	}

	@Override
	public void onResult(String json) {
		String foodMemory = JsonUtils.getString(json, "foodmemory");

		// When the foodmemory field is an empty string, onSuccess is not called at all.
		if (!foodMemory.equals("")) {
			List<FoodMemoryListItem> list = new ArrayList<FoodMemoryListItem>();
			Type type = new FavoritesTypeToken(this).getType();
			Gson gson = new GsonFactory().create();
			list = gson.fromJson(foodMemory, type);

			owner.dispatcher.onSuccess(refresh ? "fmfavorites_Refrsh"
					: "fmfavoriteslist_LoadMore", list);
		}
	}
}
