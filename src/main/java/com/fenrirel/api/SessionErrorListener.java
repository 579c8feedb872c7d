/*
 * Works like ErrorResponseListener for cookie requests, except the tag's error carries null
 * instead of volleyError; onFinish still closes the request.
 */
package com.fenrirel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SessionErrorListener implements Response.ErrorListener {
	final ApiRequest owner;

	SessionErrorListener(ApiRequest r) {
		owner = r;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.view.onError(owner.tag, null);
		owner.view.onError("volleyError", error);
		owner.view.onFinish(owner.tag, null);

	}

}
