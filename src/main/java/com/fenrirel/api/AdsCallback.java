/*
 * Handles the ad-list response: caches the raw body, deserializes the ad array into SalesPromotion
 * objects and reports them under getAds.
 */
package com.fenrirel.api;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.SalesPromotion;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.JsonUtils;

class AdsCallback implements ResponseCallback {
	
	ContentApi parent;

	AdsCallback(ContentApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		// Cached before parsing, so the file holds the raw body even if Gson later throws.
		FileUtils.writeFile(StoragePaths.viewDataCacheDir, "getAds", body);

		String json = JsonUtils.getString(body, "ad");

		List<SalesPromotion> salesPromotionList = new ArrayList<SalesPromotion>();
		Type type = new AdsType(this).getType();
		Gson gson = new GsonFactory().create();
		// Replaces the empty list above; a null json string makes Gson return null, which the
		// listener then receives.
		salesPromotionList = gson.fromJson(json, type);

		parent.listener.onSuccess("getAds", salesPromotionList);

	}

}
