/*
 * Treats a successful registration as a login: saves the returned uid and session id, sets islogin
 * and refreshMyInfo, and reports under the caller's tag. Missing keys or bad JSON go to onError
 * under exception.
 */
package com.fenrirel.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.fenrirel.util.PrefUtils;

class RegisterCallback implements ResponseCallback {
	
	AccountApi parent;

	private final String tag;

	RegisterCallback(AccountApi a, String s) {
		parent = a;
		tag = s;
	}

	@Override
	public void onResult(String body) {
		try {

			JSONObject jObj = new JSONObject(body);
			String uid = jObj.getString("uid");
			String sessionId = jObj.getString("sessionid");

			// An empty uid or session id returns silently and leaves the preferences unchanged.
			if (uid.equals("") || sessionId.equals(""))
				return;

			PrefUtils.putString("uid", uid);
			PrefUtils.putString("sessionid", sessionId);
			PrefUtils.putBoolean("islogin", true);
			PrefUtils.putBoolean("refreshMyInfo", true);

			parent.listener.onSuccess(tag, null);

		} catch (JSONException e) {
			parent.listener.onError("exception", "JSON解析错误！");
		}

	}
}
