/*
 * Caches the raw single-topic response and deserializes the whole body, not a sub-field, into a
 * TopicInfo reported under getTopic.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.TopicInfo;
import com.fenrirel.util.FileUtils;

class TopicCallback implements ResponseCallback {
	
	ContentApi parent;

	TopicCallback(ContentApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		// The file name is the same for every topicid, so only one topic body is cached under it.
		FileUtils.writeFile(StoragePaths.viewDataCacheDir, "getTopic", body);

		Gson gson = new GsonFactory().create();

		TopicInfo topicInfo = gson.fromJson(body, TopicInfo.class);

		parent.listener.onSuccess("getTopic", topicInfo);

	}

}
