/*
 * Parses the data array of a user feed response into FeedListItem objects and reports it under a
 * refresh or load-more tag chosen by isRefresh. When both flags are set, the raw body is also
 * cached under a file name prefixed with the stored uid.
 */
package com.fenrirel.api;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.FeedListItem;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.JsonUtils;
import com.fenrirel.util.PrefUtils;

class UserFeedListCallback implements ResponseCallback {
	
	UserApi parent;
	/**
	 * Chooses the reported tag; it is also one of the two conditions for caching.
	 */
	private final boolean isRefresh;
	/**
	 * Only consulted in the caching condition.
	 */
	private final boolean isLoadMore;

	UserFeedListCallback(UserApi p, boolean isRefresh, boolean isLoadMore) {
		parent = p;
		this.isRefresh = isRefresh;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void onResult(String body) {
		// cache the raw response per user
		if (isRefresh && isLoadMore) {
			// Example: a stored uid of 42 gives the file name 42getUserFeedList_Refrsh.
			FileUtils.writeFile(StoragePaths.viewDataCacheDir,
					(new StringBuilder(String.valueOf(PrefUtils.getString("uid", "")))
							.append("getUserFeedList_Refrsh").toString()), body);
		}

		String json = JsonUtils.getString(body, "data");

		List<FeedListItem> feedList = new ArrayList<FeedListItem>();
		Type type = new UserFeedListType(this).getType();
		Gson gson = new GsonFactory().create();
		feedList = gson.fromJson(json, type);

		// isRefresh true reports getUserFeedList_Refrsh and false reports
		// getUserFeedList_LoadMore, whatever isLoadMore is.
		parent.view.onSuccess(isRefresh ? "getUserFeedList_Refrsh"
				: "getUserFeedList_LoadMore", feedList);

	}

}
