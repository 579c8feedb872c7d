/*
 * Deserializes the data array into UserAccountRecord entries and reports them to the view under
 * withdrawlist.
 */
package com.fenrirel.api;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.UserAccountRecord;
import com.fenrirel.util.JsonUtils;

class WithdrawListCallback implements ResponseCallback {
	
	UserApi parent;

	WithdrawListCallback(UserApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		String json = JsonUtils.getString(body, "data");

		List<UserAccountRecord> recordList = new ArrayList<UserAccountRecord>();
		Type type = new WithdrawListType(this).getType();
		Gson gson = new GsonFactory().create();
		// A null json string makes Gson return null, so the view then gets null rather than the
		// empty list above.
		recordList = gson.fromJson(json, type);

		parent.view.onSuccess("withdrawlist", recordList);
	}

}
