/*
 * Sends city-based content queries (theme search, ads, topic list, single topic) through
 * sendRequest, each with its own ApiRequest. Every callback used here caches the raw response body
 * before parsing it and then reports through the shared dispatcher under the same tag the
 * ApiRequest was given.
 */
package com.fenrirel.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.fenrirel.app.ApiUrls;
import com.fenrirel.core.ActionDispatcher;

public class ContentApi {

	/**
	 * Package-private so the callbacks can report through parent.listener.
	 */
	ActionDispatcher listener;

	private Context context;

	public ContentApi(Context context, ActionDispatcher listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * The tag ThemeSearch matches the tag ThemeSearchCallback reports with.
	 */
	public void fetchThemeSearch(String city) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("city", city);
		ApiRequest apiRequest = new ApiRequest(context, listener,
				"ThemeSearch");
		apiRequest.sendRequest(0, params, ApiUrls.themeSearchUrl,
				new ThemeSearchCallback(this));
	}

	public void fetchAds(String city, String apid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("city", city);
		params.put("apid", apid);
		// The tag getAds matches the tag AdsCallback reports with.
		ApiRequest apiRequest = new ApiRequest(context, listener, "getAds");
		apiRequest.sendRequest(0, params, ApiUrls.adsUrl, new AdsCallback(this));
	}

	public void fetchTopicList(String city) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("city", city);
		ApiRequest apiRequest = new ApiRequest(context, listener,
				"getTopiclist");
		apiRequest.sendRequest(0, params, ApiUrls.adTopicListUrl,
				new TopicListCallback(this));
	}

	public void fetchTopic(String city, String topicid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("city", city);
		// String.valueOf turns a null topicid into the text null rather than failing.
		params.put("topicid",
				(new StringBuilder(String.valueOf(topicid))).toString());
		ApiRequest apiRequest = new ApiRequest(context, listener, "getTopic");
		apiRequest.sendRequest(0, params, ApiUrls.adTopicUrl, new TopicCallback(this));
	}

}
