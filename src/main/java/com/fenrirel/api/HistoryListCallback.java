/*
 * Reads the data array of the order history reply as Topbiz entries and reports only the biz held
 * in each, in the same order, as getHistorylist.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.Topbiz;
import com.fenrirel.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class HistoryListCallback implements ResponseCallback {
	final OrderApi owner;

	HistoryListCallback(OrderApi api) {
		this.owner = api;
	}

	@Override
	public void onResult(String result) {
		String data = JsonUtils.getString(result,
				"data");
		List<Topbiz> list = new ArrayList<Topbiz>();
		Type type = new TopbizListType(this).getType();
		Gson gson = new GsonFactory().create();
		list = gson.fromJson(data, type);
		// A null result from parsing becomes an empty list, so the dispatcher receives an empty
		// list rather than null and the loop below is safe to run.
		if (list == null) {
			list = new ArrayList<Topbiz>();
		}
		List<Object> biz_list = new ArrayList<Object>();
		for (Topbiz topbiz : list) {
			biz_list.add(topbiz.getBiz());
		}
		owner.view.onSuccess("getHistorylist", biz_list);
	}

}
