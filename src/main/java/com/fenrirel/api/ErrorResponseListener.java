/*
 * On a Volley failure, reports an error under the request's tag, forwards the VolleyError under
 * volleyError, then closes the request with onFinish.
 */
package com.fenrirel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
	final ApiRequest owner;

	ErrorResponseListener(ApiRequest r) {
		owner = r;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.view.onError(owner.tag, "volleyError");
		owner.view.onError("volleyError", error);
		owner.view.onFinish(owner.tag, null);
	}
}
