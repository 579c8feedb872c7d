/*
 * Sends its form parameters as one encrypted cryptdata field and adds a Cookie header built from a
 * name-to-value map. RequestManager.encodeParams produces the cryptdata value.
 * RequestManager.sendRequestWithCookies creates this request and adds it to the shared Volley
 * queue. Volley later calls getHeaders, and calls getParams only for methods that carry a body.
 */
package com.fenrirel.image;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 以加密参数 cryptdata 提交的请求,带cookie
 *
 *
 */
class CookieEncryptedRequest extends StringRequest {

	private final Map<String, String> params;
    final RequestManager requestManager;
	private final Map<String, String> cookies;

	CookieEncryptedRequest(RequestManager reqManager, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params, Map<String, String> cookies) {
		super(method, url, listener, errorListener);
		this.requestManager = reqManager;
		this.params = params;
		this.cookies = cookies;
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();

		// Each entry is written as key=value; in the map's iteration order. For example, {UID=7,
		// SID=ab} becomes "UID=7;SID=ab" once the trailing semicolon is cut. A null cookies map
		// throws here.
		Set<String> keys = cookies.keySet();
		StringBuffer cookieStr = new StringBuffer();
		for (String key : keys) {
			cookieStr.append(key);
			cookieStr.append("=");
			cookieStr.append((String) cookies.get(key));
			cookieStr.append(";");
		}
		String cookieStrTmp = cookieStr.toString();
		// 去掉末尾的分号
		if (cookieStrTmp.length() > 0) {
			cookieStrTmp = cookieStrTmp.substring(0, cookieStrTmp.length() -1);
		}
		// An empty cookie map still sends a Cookie header, with an empty value.
		headers.put("Cookie", cookieStrTmp);
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params2 = new HashMap<String, String>();
        // The whole params map is replaced by a single encrypted field. A null map gives an empty
        // cryptdata value.
        String jsonBlock = requestManager.encodeParams(params);
		params2.put("cryptdata", jsonBlock);
		return params2;
	}
}
