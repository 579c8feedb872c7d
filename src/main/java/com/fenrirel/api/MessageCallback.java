/*
 * Forwards the response's msg field to the listener under the tag given at construction.
 */
package com.fenrirel.api;

import com.fenrirel.util.JsonUtils;

class MessageCallback implements ResponseCallback {
	
	AccountApi parent;

	MessageCallback(AccountApi p, String s) {
		parent = p;
		tag = s;
	}

	private final String tag;

	@Override
	public void onResult(String body) {
		String msg = JsonUtils.getString(body, "msg");

		parent.listener.onSuccess(tag, msg);
	}
}
