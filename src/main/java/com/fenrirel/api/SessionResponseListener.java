/*
 * Turns the reply of a cookie-carrying request into dispatcher events. A success payload runs the
 * callback, and a failure payload reports the server's message under serverError and null under
 * the tag. An exception from the callback is logged as GsonException before it is sorted by type.
 */
package com.fenrirel.api;

import com.android.volley.Response;
import com.fenrirel.util.AppLogger;
import com.fenrirel.util.JsonUtils;

class SessionResponseListener implements Response.Listener {

	private final ResponseCallback callback;
	final ApiRequest owner;

	SessionResponseListener(ApiRequest r, ResponseCallback callback) {
		owner = r;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		// A non-String response would throw ClassCastException at this cast, so handleResponse is
		// never reached.
		this.handleResponse((String) response);
	}

	public void handleResponse(String resStr) {
		// 记录请求回来的数据
		AppLogger.log(null, "------"
				+ owner.tag + "------" + resStr);

		// A null body skips both the callback and the error reports. Only onFinish follows.
		if (resStr != null) {
			// 判断请请求是否有异常
			if (JsonUtils.isSuccess(resStr)) {
				try {
					// 这个方法实现了业务逻辑

					this.callback.onResult(resStr);
				} catch (Exception e) {
					AppLogger.log(null,
							"------" + "GsonException" + "------" + e);

					// Matching by exact class name means only these three Gson types add the busy
					// message; any other is only printed, after the tag's error has already gone
					// out.
					String error = e.getClass().getName();

					// 通知本次请求出错
					owner.view.onError(owner.tag, null);

					if (error.equals("com.google.gson.JsonParseException")) {
						owner.view.onError("serverError", "服务器繁忙，请稍后重试！");
					} else if (error
							.equals("com.google.gson.JsonSyntaxException")) {
						owner.view.onError("serverError", "服务器繁忙，请稍后重试！");
					} else if (error
							.equals("com.google.gson.JsonIOException")) {
						owner.view.onError("serverError", "服务器繁忙，请稍后重试！");
					} else {
						try {
							throw e;
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				}
			} else {
				// 返回字符串会提示请求失败
				owner.view.onError("serverError", JsonUtils.getErrorMessage(resStr));
				owner.view.onError(owner.tag, null);
			}
		}
		// 通知请求结束
		owner.view.onFinish(owner.tag, null);
	}
}
