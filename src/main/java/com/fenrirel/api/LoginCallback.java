/*
 * Completes a password login. It parses uid, push token and session id from the response, saves
 * them with the login flags in preferences, restarts the push service and reports success under
 * the caller's tag. It then resets the stored Sina Weibo authorization through ShareSDK. Malformed
 * JSON or a missing key goes to the listener as an error under exception.
 */
package com.fenrirel.api;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.fenrirel.service.MSJPushService;
import com.fenrirel.util.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback implements ResponseCallback {
	
	AccountApi parent;

	private final String tag;

	LoginCallback(AccountApi a, String s) {
		parent = a;
		tag = s;
	}

	@Override
	public void onResult(String body) {
		try {

			JSONObject jObj = new JSONObject(body);
			String uid = jObj.getString("uid");
			String pushToken = jObj.getString("pushtoken");
			String sessionId = jObj.getString("sessionid");

			// An empty uid or session id ends the call silently: nothing is saved and the listener
			// is not notified.
			if (uid.equals("") || sessionId.equals(""))
				return;

			PrefUtils.putString("uid", uid);
			PrefUtils.putString("sessionid", sessionId);
			PrefUtils.putBoolean("islogin", true);
			PrefUtils.putBoolean("refreshMyInfo", true);
			PrefUtils.putString("pushtoken", pushToken);
			// Runs after the preferences are written, so the new uid, session and push token are
			// already stored.
			MSJPushService.restart(parent.context);

			parent.listener.onSuccess(tag, null);

			ShareSDK.initSDK(parent.context);

			// drop any previously authorized Sina Weibo account
			Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
			sina.SSOSetting(true);

			sina.removeAccount();
			ShareSDK.removeCookieOnAuthorize(true);

		} catch (JSONException e) {
			parent.listener.onError("exception", "JSON解析错误！");
		}
	}
}
