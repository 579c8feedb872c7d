/*
 * A Volley string request whose body is the params map, encrypted into a single cryptdata field by
 * RequestManager.encodeParams. RequestManager.sendRequest creates it. For GET, the same encrypted
 * value has already been put into the URL query.
 */
package com.fenrirel.image;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 以加密参数 cryptdata 提交的请求
 *
 *
 */
class EncryptedRequest extends StringRequest {

	private final Map<String, String> params;
	final RequestManager outer;

	EncryptedRequest(RequestManager outer, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
		super(method, url, listener, errorListener);
		this.outer = outer;
		this.params = params;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = super.getHeaders();
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params2 = new HashMap<String, String>();
		// Encryption runs each time Volley asks for the body, so it uses the contents of the
		// params map at send time.
		String jsonBlock = outer.encodeParams(params);
		params2.put("cryptdata", jsonBlock);
		return params2;
	}
}
