/*
 * Builds one ApiRequest per user or social call. Each request is named by a tag the dispatcher
 * sees in onStart, onError and onFinish, and is paired with a callback that parses the reply. All
 * calls except checkPhoneExists send the stored UID and SESSIONID cookies through sendAuthRequest;
 * that one goes through sendRequest without them. Paged calls take a page index and turn it into a
 * row offset.
 */
package com.fenrirel.api;

import android.content.Context;

import com.android.volley.Request;
import com.fenrirel.app.ApiUrls;
import com.fenrirel.core.ActionDispatcher;

import java.util.HashMap;
import java.util.Map;

public class UserApi {
	Context context;
	ActionDispatcher view;

	public UserApi(Context context, ActionDispatcher dispatcher) {
		this.context = context;
		this.view = dispatcher;
	}

	/********************** sns相关接口 *********************************/
	// 检测手机号码是否存在
	public void checkPhonesExist(String data) {
		// data goes out as the single phones parameter, in whatever format the caller built.
		Map<String, String> params = new HashMap<String, String>();
		params.put("phones", data);
		new ApiRequest(context, view, "multiPhoneExist")
				.sendAuthRequest(Request.Method.POST, params,
						ApiUrls.snsMultiPhoneExistUrl,
						new MultiPhoneExistCallback(this));
	}

	// 关注用户（添加或者取消关注）
	public void followUser(String followuid, boolean isFollow) {

		// action is 1 to follow and 2 to unfollow, chosen by isFollow.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("followuid", followuid);
		params.put("action", isFollow ? "1" : "2");
		new ApiRequest(context, view, "followUser")
				.sendAuthRequest(Request.Method.POST, params,
						ApiUrls.snsFollowUserUrl, new FollowUserCallback(this));
	}

	// 获取用户关注列表
	public void loadFollowList(String uid, int start, int num) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		// The offset is start times num, so start 3 with num 20 sends start 60.
		params.put("start", "" + start * num);
		params.put("num", "" + num);
		new ApiRequest(context, view, "getFollewList")
				.sendAuthRequest(Request.Method.GET, params,
						ApiUrls.snsFollowUserListUrl, new FollowListCallback(
								this));
	}

	// 检测手机号是否存在
	public void checkPhoneExists(String data) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", data);
		// Only this call uses sendRequest, so no UID or SESSIONID cookies go with it and its reply
		// is handled by ResponseListener.
		new ApiRequest(context, view, "isExitPhone")
				.sendRequest(Request.Method.GET, params, ApiUrls.phoneExistUrl,
						new IsExistPhoneCallback(this));

	}

	// 获取用户资料
	public void loadProfile(String data) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", data);
		new ApiRequest(context, view, "getprofile")
				.sendAuthRequest(Request.Method.GET, params,
						ApiUrls.getProfileUrl, new ProfileCallback(this));
	}

	/************************************* 收入详情（历史） *****************************/
	// 提现记录列表
	public void loadWithdrawList(int start, int number) {
		Map<String, String> params = new HashMap<String, String>();
		// As in loadFollowList, start counts pages, so the offset sent is start times number.
		params.put("start", "" + start * number);
		params.put("num", "" + number);
		new ApiRequest(context, view, "withdrawlist")
				.sendAuthRequest(Request.Method.GET, params,
						ApiUrls.withdrawListUrl, new WithdrawListCallback(this));

	}

	/**************************** sns用户基本信息 *****************************/

	// 获取sns用户信息
	public void loadUserData(String data) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", data);
		new ApiRequest(context, view, "getUserData")
				.sendAuthRequest(Request.Method.GET, params, ApiUrls.snsUserUrl,
						new UserDataCallback(this));

	}

	// sns获取关注用户的feed 加载方式有下拉刷新和加载更多，由isFresh区分
	public void loadUserFeed(String uid, int start, int num, boolean justme,
			boolean isFresh, boolean check) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		// types is a fixed comma list, and justme becomes 1 or 0.
		params.put("start", "" + start * num);
		params.put("num", "" + num);
		params.put("justme", justme ? "1" : "0");
		params.put("types", "7,8,9,10");
		// isFresh picks the tag, getUserFeedList_Refrsh or getUserFeedList_LoadMore, so the
		// dispatcher can tell a pull-to-refresh from a further page; the callback also receives
		// isFresh and check.
		new ApiRequest(context, view, isFresh ? "getUserFeedList_Refrsh" :
				"getUserFeedList_LoadMore")
				.sendAuthRequest(Request.Method.GET, params,
						ApiUrls.snsFollowUserFeedUrl, new UserFeedListCallback(
								this, isFresh, check));
	}

	// 粉丝列表
	public void loadFansList(String uid, int start, int numbers) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("start", "" + start * numbers);
		params.put("num", "" + numbers);
		new ApiRequest(context, view, "getFansList")
				.sendAuthRequest(Request.Method.GET, params,
						ApiUrls.snsFanUserListUrl, new FansListCallback(this));
	}

	/**
	 * Five form fields are posted under the server's names, so code goes as captchacode; all
	 * values are sent as given, with money as text.
	 */
	public void withdraw(String code, String authcode, String cardno,
			String cardholder, String money) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("captchacode", code);
		params.put("authcode", authcode);
		params.put("cardno", cardno);
		params.put("cardholder", cardholder);
		params.put("money", money);
		new ApiRequest(context, view, "dowithdraw")
				.sendAuthRequest(Request.Method.POST, params,
						ApiUrls.doWithdrawUrl, new WithdrawDoneCallback(this));
	}
}
