/*
 * Caches the raw theme search response, deserializes its theme array into ThemeSearch objects and
 * reports the list under ThemeSearch, the tag ContentApi gave its ApiRequest.
 */
package com.fenrirel.api;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.ThemeSearch;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.JsonUtils;

class ThemeSearchCallback implements ResponseCallback {
	
	ContentApi parent;

	ThemeSearchCallback(ContentApi contentApi) {
		parent = contentApi;
	}

	@Override
	public void onResult(String body) {

		// Written before parsing, so the cache keeps the raw body even if Gson throws.
		FileUtils.writeFile(StoragePaths.viewDataCacheDir, "getThemeSearch", body);

		String json = JsonUtils.getString(body, "theme");

		List<ThemeSearch> themeSearchList = new ArrayList<ThemeSearch>();
		Type type = new ThemeSearchType(this).getType();
		Gson gson = new GsonFactory().create();
		// Gson returns null for a null json string, and the listener then receives null.
		themeSearchList = gson.fromJson(json, type);

		parent.listener.onSuccess("ThemeSearch", themeSearchList);

	}

}
