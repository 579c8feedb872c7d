/*
 * Holds one process-wide Volley queue and sends string requests to the API. Both send methods
 * append version, platform, app version, device id and encoded device info to the URL, and for GET
 * they also put the encrypted parameters in the query. They wrap the call in EncryptedRequest or
 * CookieEncryptedRequest, which call back into encodeParams for the body. Each request is tagged
 * by dispatcher and URL, gets a 20-second timeout with one retry, and is queued at once.
 */
package com.fenrirel.image;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.crypto.CryptoUtils;
import com.fenrirel.util.AppInfoHelper;
import com.fenrirel.util.AppLogger;
import com.fenrirel.util.DeviceInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class RequestManager {

	/**
	 * Static and set only during getInstance's first creation, so getRequestQueue returns null
	 * until getInstance has run.
	 */
	private static RequestQueue requestQueue;
	private static volatile RequestManager instance;

	private RequestManager() {
	}

	public static RequestManager getInstance(Context context) {
		if (instance == null) {
			synchronized (RequestManager.class) {
				if (instance == null) {
					requestQueue = Volley.newRequestQueue(context);
					instance = new RequestManager();
				}
			}
		}
		
		return instance;
	}

	String encodeParams(Map<String, String> params) {
		String jsonStr;
		// The params are turned into a JSON object string and encrypted with CryptoUtils. Null
		// params give an empty string instead of null, so the GET branch can URL-encode the
		// result.
		if(params != null){
			jsonStr = CryptoUtils.encrypt(new JSONObject(params).toString());
		}else{
			jsonStr = "";
		}
		return jsonStr;
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public void sendRequest(Context context, ActionDispatcher dispatcher, int method, final String url, final Map<String, String> params, final Response.Listener<String> listener, Response.ErrorListener errorListener) {
		String url2 = url;
		try {
			// Assumes url has no query string of its own, because "?" is always appended.
			url2 = url+ "?"
					+ "version=" + "1"
					+ "&platform=android&appversion=" + AppInfoHelper.getVersionName(context)
					+ "&deviceid="+DeviceInfo.getDeviceId(context)
					+ "&deviceinfo=" + URLEncoder.encode(DeviceInfo.getDeviceInfo(context),"UTF-8");
			// Volley sends no body for GET, so the encrypted params travel in the query instead.
			// The request object still carries them.
			if(method==Request.Method.GET){
				url2=url2+"&cryptdata="+  URLEncoder.encode(encodeParams(params),"UTF-8");
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		AppLogger.log(context.getClass().getSimpleName(), "url----"+url2);
		StringRequest request = new EncryptedRequest(this, method, url2, listener, errorListener, params);
		// The tag is the dispatcher's hash followed by the bare url, so that the dispatcher's
		// requests can be cancelled by that prefix or by hash and url (ApiRequest).
		request.setTag(dispatcher.hashCode() + url);
		// Initial timeout is 20 000 ms with one retry and a backoff multiplier of 1.0. Volley adds
		// timeout × multiplier before retrying, so the retry waits up to 40 000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1.0f));
		requestQueue.add(request);
		requestQueue.start();
	}
	
	/**
	 * Same as sendRequest, except that the request also sends the cookies map as a Cookie header.
	 */
	public void sendRequestWithCookies(Context context, ActionDispatcher dispatcher, int method, final String url, final Map<String, String> params, final Map<String, String> cookies, final Response.Listener<String> listener, Response.ErrorListener errorListener) {
		String url2 = url;
		try {
			url2 = url+ "?"
					+ "version=" + "1"
					+ "&platform=android&appversion=" + AppInfoHelper.getVersionName(context)
					+ "&deviceid="+DeviceInfo.getDeviceId(context)
					+ "&deviceinfo=" + URLEncoder.encode(DeviceInfo.getDeviceInfo(context),"UTF-8");
			if(method==Request.Method.GET){
				url2=url2+"&cryptdata="+  URLEncoder.encode(encodeParams(params),"UTF-8");
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		AppLogger.log(context.getClass().getSimpleName(), "url----"+url2);
		StringRequest request = new CookieEncryptedRequest(this, method, url2, listener, errorListener, params, cookies);
		// dispatcher must not be null, because its hashCode builds the tag.
		request.setTag(dispatcher.hashCode() + url);
		request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1.0f));
		requestQueue.add(request);
		requestQueue.start();
	}
}
