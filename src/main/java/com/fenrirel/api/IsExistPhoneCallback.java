/*
 * Reports the response's isexist field, as a string, to the view under the tag isExitPhone.
 */
package com.fenrirel.api;

import com.fenrirel.util.JsonUtils;

class IsExistPhoneCallback implements ResponseCallback {
	
	UserApi parent;

	IsExistPhoneCallback(UserApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		String isExist = JsonUtils.getString(body, "isexist");

		parent.view.onSuccess("isExitPhone", isExist);
	}

}
