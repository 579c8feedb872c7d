package com.fenrirel.api;

import com.fenrirel.util.JsonUtils;

class IsExistPhoneCallback implements ResponseCallback {
	
	UserApi parent;

	IsExistPhoneCallback(UserApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		String isExist = JsonUtils.getValue(body, "isexist");

		// "isexist" goes out unparsed, under the action name "isExitPhone".
		parent.view.dispatch("isExitPhone", isExist);
	}

}
