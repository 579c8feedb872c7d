/*
 * Turns the Volley reply of a plain request into dispatcher events. When the callback throws, the
 * tag's error is sent first; Gson failures then add a serverError with a fixed busy message, and
 * other exceptions are only printed.
 */
package com.fenrirel.api;

import com.android.volley.Response;
import com.fenrirel.util.AppLogger;
import com.fenrirel.util.JsonUtils;

/**
 * Handles responses to plain requests. It runs the callback only on a success payload and always
 * ends with onFinish, even for a null body.
 */
class ResponseListener implements Response.Listener {

	private final ResponseCallback callback;
    final ApiRequest owner;
    
	ResponseListener(ApiRequest r, ResponseCallback callback) {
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
		AppLogger
				.log(null, "------" + owner.tag
						+ "------" + resStr);

		if (resStr != null) {
			// 判断请请求是否有异常
			if (JsonUtils.isSuccess(resStr)) {
				try {
					// 这个方法实现了业务逻辑
					this.callback.onResult(resStr);
				} catch (Exception e) {
					// Exceptions are matched by exact class name, so only these three Gson types
					// report serverError; any other, including their subclasses, is only printed.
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
				// On a failure payload, the server's message goes out first under serverError,
				// then the tag's error carries the string serverError, where
				// SessionResponseListener sends null.
				owner.view.onError(owner.tag, "serverError");
			}
		}
		// 通知请求结束
		owner.view.onFinish(owner.tag, null);
	}
}
