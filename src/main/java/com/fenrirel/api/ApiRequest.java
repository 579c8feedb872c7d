package com.fenrirel.api;

import android.content.Context;

import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.image.RequestManager;
import com.fenrirel.util.AppLogger;
import com.fenrirel.util.PrefUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One request per instance. The tag names the request in onStart, onError and onFinish on the
 * dispatcher.
 */
public class ApiRequest {
	private Context context;
	// 用来回调的对象
	ActionDispatcher view;
	// 用来请求的关键字
	String tag;
	// 请求队列管理者
	private RequestManager requestManager;

	public ApiRequest(Context context, ActionDispatcher dispatcher, String tag) {
		this.context = context;
		this.view = dispatcher;
		this.tag = tag;
		requestManager = RequestManager.getInstance(context);
	}

	/**
	 * 取消本页所有请求
	 */
	public void cancelAllRequests() {
		AppLogger.log(null, "----cancleAllRequest----" + view.hashCode());
		// Cancels every request of this dispatcher, whatever its tag.
		requestManager.getRequestQueue()
				.cancelAll(new TagRequestFilter(this));
	}

	/**
	 * 取消本页指定标签的数据加载请求
	 */
	public void cancelRequests(String tag) {
		AppLogger.log(null, "----cancle----" + tag + view.hashCode());
		// Cancels only an exact tag: hash code followed by the request's url (RequestManager sets
		// it), e.g. 12345 and "http://host/biz/search" give "12345http://host/biz/search". The
		// tags are compared as text, since the queue matches a tag object by identity.
		String exactTag = view.hashCode() + tag;
		requestManager.getRequestQueue().cancelAll(request -> exactTag.equals(request.getTag()));
	}

	/**
	 * 做一般的get 或post 请求
	 * @param method
	 *            请求方法
	 * @param params
	 *            请求体参数
	 */
	public void sendRequest(int method, Map<String, String> params, String url,
			ResponseCallback callback) {
		// onStart fires before queueing. Both listeners always end with onFinish, so starts and
		// completions pair up.
		view.onStart(tag, null);
		requestManager.sendRequest(context, view, method, url, params,
				new ResponseListener(this, callback),
				new ErrorResponseListener(this));

	}

	/**
	 * 做个post 或get 请求，携带cookie信息，为了保持session
	 * 
	 * @param params
	 *            请求参数
	 * @param url
	 *            请求地址
	 * 
	 */
	public void sendAuthRequest(int httpMethod, Map<String, String> params,
			String url, ResponseCallback callback) {

		view.onStart(tag, null);
		// The session travels as UID and SESSIONID cookies read from preferences. An unset
		// preference gives "".
		HashMap<String, String> cookies = new HashMap<String, String>();
		String uid = PrefUtils.getString("uid", "");
		String sessionId = PrefUtils.getString("sessionid", "");
		cookies.put("UID", uid);
		cookies.put("SESSIONID", sessionId);
		requestManager.sendRequestWithCookies(context, view, httpMethod, url,
				params, cookies, new SessionResponseListener(this, callback),
				new SessionErrorListener(this));

	}
}
