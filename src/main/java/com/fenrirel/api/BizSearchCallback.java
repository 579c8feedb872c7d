/*
 * Turns a business search reply into a map of four lists and hands it to the owning BizApi's
 * dispatcher. The bizs, cuisinelist, countylist and avgdesclist fields are each pulled out as raw
 * JSON text and parsed with one Gson instance. The isNew flag set at construction decides whether
 * the result is reported as a fresh search or as a further page.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BizSearchCallback implements ResponseCallback {
	final BizApi owner;
	private final boolean isNew;

	BizSearchCallback(BizApi bizApi, boolean isNew) {
		this.owner = bizApi;
		this.isNew = isNew;
	}

	@Override
	public void onResult(String result) {
		String bizStr = JsonUtils.getString(
				result, "bizs");
		List<Object> bizlist = new ArrayList<Object>();
		Type type = new BizWithDisListType(this).getType();
		Gson gson = new GsonFactory().create();
		bizlist = gson.fromJson(bizStr, type);

		String cuisinelistStr = JsonUtils.getString(
				result, "cuisinelist");
		String countylistStr = JsonUtils.getString(
				result, "countylist");
		String avgdesclistStr = JsonUtils.getString(
				result, "avgdesclist");
		List<String> cuisinelist = new ArrayList<String>();
		List<String> countylist = new ArrayList<String>();
		List<String> avgdesclist = new ArrayList<String>();
		Type stringType = new StringListToken(this)
				.getType();

		cuisinelist = gson
				.fromJson(cuisinelistStr, stringType);
		countylist = gson.fromJson(countylistStr, stringType);
		avgdesclist = gson.fromJson(avgdesclistStr, stringType);
		// Only this list is replaced by an empty one when parsing yields null, so readers of
		// avgdesclist never see null; the other three keep whatever Gson returns.
		if (avgdesclist == null) avgdesclist = new ArrayList<String>();
		Map<String, Object> bizs = new HashMap<String, Object>();
		bizs.put("bizlist", bizlist);
		bizs.put("cuisinelist", cuisinelist);
		bizs.put("countylist", countylist);
		bizs.put("avgdesclist", avgdesclist);
		owner.dispatcher.onSuccess(isNew ? "searchBiz_isNew" : "searchBiz_isMore", bizs);

	}

}
