/*
 * Selects every queued request whose tag text begins with the dispatcher's hash code, so all
 * requests of one page can be cancelled together.
 */
package com.fenrirel.api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * 匹配当前页面发出的请求（tag以页面hashCode开头）
 */
class TagRequestFilter implements RequestQueue.RequestFilter {
	final ApiRequest owner;

	TagRequestFilter(ApiRequest r) {
		owner= r;
	}

	@Override
	public boolean apply(Request<?> arg) {
		String prefixTag = new StringBuilder().append(owner.view.hashCode())
				.toString();
		String tag = (String) arg.getTag();
		if (tag != null && tag.startsWith(prefixTag)) {
			return true;
		} else {
			return false;
		}
	}
}
