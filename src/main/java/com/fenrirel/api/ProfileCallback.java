/*
 * Collects account figures and bound OAuth accounts from a profile response into one map for the
 * view. Each scalar field is read as a string with JsonUtils, and the data array is deserialized
 * into OauthAccount objects. All six values are reported together under getprofile.
 */
package com.fenrirel.api;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.OauthAccount;
import com.fenrirel.util.JsonUtils;

class ProfileCallback implements ResponseCallback {
	
	
	UserApi parent;

	ProfileCallback(UserApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		String balance = JsonUtils.getString(body, "balance");
		String clearBalance = JsonUtils.getString(body, "clearbalance");
		String phone = JsonUtils.getString(body, "phone");
		String realPhone = JsonUtils.getString(body, "realphone");
		String minWithdrawMoney = JsonUtils.getString(body, "minwithdrawmoney");
		String json = JsonUtils.getString(body, "data");

		List<OauthAccount> oauthList = new ArrayList<OauthAccount>();
		Type type = new OauthListType(this).getType();
		Gson gson = new GsonFactory().create();
		oauthList = gson.fromJson(json, type);

		// Keys repeat the response field names, except oauthList, which holds the parsed data
		// array rather than raw JSON.
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("balance", balance);
		map.put("clearbalance", clearBalance);
		map.put("oauthList", oauthList);
		map.put("phone", phone);
		map.put("realphone", realPhone);
		map.put("minwithdrawmoney", minWithdrawMoney);

		parent.view.onSuccess("getprofile", map);

	}

}
