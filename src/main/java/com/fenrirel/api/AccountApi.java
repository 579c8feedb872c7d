/*
 * Builds form parameters for account actions such as logging in and out, registering, password
 * changes, OAuth binding, mobile binding, profile edits, verification codes and red envelope
 * lookups, and sends each to a URL from ApiUrls through a new ApiRequest. Every method creates its
 * own ApiRequest holding the shared context, the dispatcher and a tag, then passes a
 * ResponseCallback that keeps a reference back to this object. Nothing is returned; the callbacks
 * later read this object's listener and context fields and report through the ActionDispatcher,
 * and each shown callback reports under the same tag the ApiRequest was given.
 */
package com.fenrirel.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.fenrirel.app.ApiUrls;
import com.fenrirel.core.ActionDispatcher;

public class AccountApi {

	/**
	 * Package-private so callbacks in this package can report through parent.listener; the same
	 * instance is also handed to every ApiRequest.
	 */
	ActionDispatcher listener;

	/**
	 * Passed to every ApiRequest and read by LoginCallback when it restarts the push service and
	 * initializes ShareSDK.
	 */
	Context context;

	public AccountApi(Context context, ActionDispatcher listener) {
		this.context = context;
		this.listener = listener;
	}

	public void logout() {
		// No parameters are added; an empty map is still passed to sendAuthRequest.
		Map params = new HashMap();

		ApiRequest apiRequest = new ApiRequest(context, listener, "logout");
		apiRequest.sendAuthRequest(0, params, ApiUrls.logoutUrl,
				new LogoutCallback(this));
	}

	/**
	 * start is treated as a page number and sent as an item offset: start=2 and num=10 send
	 * start=20 and num=10. The caller's tag goes to both the ApiRequest and
	 * RedEnvelopeListCallback, so separate list loads can be told apart.
	 */
	public void fetchList(int start, int num, String tag) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("start", (new StringBuilder(String.valueOf(start * num)))
				.toString());
		params.put("num", (new StringBuilder(String.valueOf(num))).toString());

		ApiRequest apiRequest = new ApiRequest(context, listener, tag);
		apiRequest.sendAuthRequest(0, params, ApiUrls.myRedEnvelopeUrl,
				new RedEnvelopeListCallback(this, tag));

	}

	public void fetchRedEnvelope(String reid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("reid", reid);

		ApiRequest apiRequest = new ApiRequest(context, listener,
				"getRedEnvelopeInfo");
		apiRequest.sendAuthRequest(0, params, ApiUrls.redEnvelopeUrl,
				new RedEnvelopeInfoCallback(this));
	}

	/**
	 * Sent with sendAuthRequest under the fixed tag updatepasswd; both passwords go out as given.
	 */
	public void updatePassword(String oldPassword, String newPassword) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("oldpasswd", oldPassword);
		params.put("newpasswd", newPassword);

		ApiRequest apiRequest = new ApiRequest(context, listener,
				"updatepasswd");
		apiRequest.sendAuthRequest(1, params, ApiUrls.updatePasswordUrl,
				new UpdatePasswordCallback(this));
	}

	/**
	 * Goes through sendRequest rather than sendAuthRequest, as do loginWithPassword, register,
	 * getAuthCode and getAuthCodeWeb.
	 */
	public void resetPassword(String mobile, String authcode, String newPassword) {
		Map params = new HashMap();

		params.put("mobile", mobile);
		params.put("authcode", authcode);
		params.put("newpasswd", newPassword);

		ApiRequest apiRequest = new ApiRequest(context, listener,
				"resetpasswd");
		apiRequest.sendRequest(1, params, ApiUrls.resetPasswordUrl,
				new ResetPasswordCallback(this));

	}

	/**
	 * On success LoginCallback stores the returned uid, session id and push token and reports
	 * under the caller's tag; a response missing any of those keys is reported as a parse error
	 * instead.
	 */
	public void loginWithPassword(String name, String password, String olsid,
			String tag) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", name);
		params.put("passwd", password);
		params.put("olsid", olsid);

		ApiRequest apiRequest = new ApiRequest(context, listener, tag);
		apiRequest.sendRequest(1, params, ApiUrls.loginUrl,
				new LoginCallback(this, tag));

	}

	/**
	 * InvitationCardCallback hands the response's url field to the listener.
	 */
	public void submitInvitationCard(String oid, String truename, String sex,
			String picsrc, String content) {
		Map params = new HashMap();

		params.put("oid", oid);
		params.put("truename", truename);
		params.put("sex", sex);
		params.put("picsrc", picsrc);
		params.put("content", content);

		ApiRequest apiRequest = new ApiRequest(context, listener,
				"submitInvitationCard");
		apiRequest.sendAuthRequest(1, params, ApiUrls.submitInvitationCardUrl,
				new InvitationCardCallback(this));

	}

	/**
	 * refreshtoken is always sent empty. MessageCallback reports the response's msg field under
	 * the caller's tag.
	 */
	public void bindOauth(String olsid, String oauthUid, String oauthToken,
			String oauthnick, String expireDate, String tag) {
		Map params = new HashMap();

		params.put("olsid", olsid);
		params.put("oauthuid", oauthUid);
		params.put("oauthtoken", oauthToken);
		params.put("oauthunick", oauthnick);
		params.put("expiredate", expireDate);
		params.put("refreshtoken", "");

		ApiRequest apiRequest = new ApiRequest(context, listener, tag);
		apiRequest.sendAuthRequest(1, params, ApiUrls.bindOauthUrl, new MessageCallback(this,
				tag));

	}

	/**
	 * Sends the same OAuth fields as bindOauth plus credentials; LoginResultCallback saves uid and
	 * session id as a password login does, but reads no push token.
	 */
	public void loginOauth(String username, String password, String olsid,
			String oauthUid, String oauthToken, String oauthunick,
			String expireDate, String tag) {
		Map params = new HashMap();

		params.put("username", username);
		params.put("passwd", password);
		params.put("olsid", olsid);
		params.put("oauthuid", oauthUid);
		params.put("oauthtoken", oauthToken);
		params.put("oauthunick", oauthunick);
		params.put("expiredate", expireDate);
		params.put("refreshtoken", "");

		ApiRequest apiRequest = new ApiRequest(context, listener, tag);
		apiRequest.sendAuthRequest(1, params, ApiUrls.loginBindOauthUrl,
				new LoginResultCallback(this, tag));

	}

	/**
	 * Sends registration data together with the OAuth binding fields; RegisterCallback then saves
	 * the new uid and session id as a login.
	 */
	public void registerMobile(String mobile, String nick, String authCode,
			String password, String olsid, String oauthUid, String oauthToken,
			String oauthnick, String expireDate, String tag) {
		Map params = new HashMap();

		params.put("mobile", mobile);
		params.put("nick", nick);
		params.put("authcode", authCode);
		params.put("passwd", password);
		params.put("olsid", olsid);
		params.put("oauthuid", oauthUid);
		params.put("oauthtoken", oauthToken);
		params.put("oauthunick", oauthnick);
		params.put("expiredate", expireDate);
		params.put("refreshtoken", "");

		ApiRequest apiRequest = new ApiRequest(context, listener, tag);
		apiRequest.sendAuthRequest(1, params, ApiUrls.registerBindOauthUrl,
				new RegisterCallback(this, tag));
	}

	public void bindMobile(String mobile, String authcode) {
		Map params = new HashMap();

		params.put("mobile", mobile);
		params.put("authcode", authcode);

		ApiRequest apiRequest = new ApiRequest(context, listener, "bindmobile");
		apiRequest.sendAuthRequest(1, params, ApiUrls.bindMobileUrl,
				new BindMobileCallback(this));
	}

	public void updateProfile(String nick, String sex, String picsrc) {
		Map params = new HashMap();

		params.put("nick", nick);
		params.put("sex", sex);
		params.put("picsrc", picsrc);

		ApiRequest apiRequest = new ApiRequest(context, listener,
				"updateprofile");
		apiRequest.sendAuthRequest(1, params, ApiUrls.updateProfileUrl,
				new UpdateProfileCallback(this));
	}

	public void register(String phoneNum, String authcode, String nickname,
			String password) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phoneNum);
		params.put("code", authcode);
		params.put("nick", nickname);
		params.put("passwd", password);

		ApiRequest apiRequest = new ApiRequest(context, listener, "register");
		apiRequest.sendRequest(1, params, ApiUrls.registerUrl,
				new RegisterCallback2(this));
	}

	/**
	 * Unlike register, this check goes through sendAuthRequest, with 0 as its first argument.
	 */
	public void checkAuthCode(String authCode, String phoneNum) {
		Map params = new HashMap();

		params.put("code", authCode);
		params.put("phone", phoneNum);

		ApiRequest apiRequest = new ApiRequest(context, listener,
				"checkAuthCode");
		apiRequest.sendAuthRequest(0, params, ApiUrls.checkAuthCodeUrl,
				new CheckAuthCodeCallback(this));

	}

	/**
	 * Sends the same parameters to the same URL as getAuthCodeWeb; the only difference is that
	 * AuthCodeCallback2 handles the response.
	 */
	public void getAuthCode(String mobile, String type, String fromWeb) {
		Map params = new HashMap();

		params.put("mobile", mobile);
		params.put("type", type);
		params.put("fromweb", fromWeb);

		ApiRequest apiRequest = new ApiRequest(context, listener,
				"getauthcode");
		apiRequest.sendRequest(1, params, ApiUrls.getAuthCodeUrl,
				new AuthCodeCallback2(this));

	}

	public void getAuthCodeWeb(String mobile, String type, String fromWeb) {
		Map params = new HashMap();

		params.put("mobile", mobile);
		params.put("type", type);
		params.put("fromweb", fromWeb);

		ApiRequest apiRequest = new ApiRequest(context, listener,
				"getauthcode");
		// AuthCodeCallback ignores the body and reports getauthcode with a null payload.
		apiRequest.sendRequest(1, params, ApiUrls.getAuthCodeUrl, new AuthCodeCallback(
				this));
	}

	/**
	 * Reports through NamedNullCallback under the caller's tag.
	 */
	public void unbindOauth(String olsid, String oauthUid, String tag) {
		Map params = new HashMap();

		params.put("olsid", olsid);
		params.put("oauthuid", oauthUid);

		ApiRequest apiRequest = new ApiRequest(context, listener, tag);
		apiRequest.sendAuthRequest(1, params, ApiUrls.loginUnbindOauthUrl,
				new NamedNullCallback(this, tag));
	}

}
