/*
 * Parses the whole comment reply, not a single field, into SegmentCommentData. It reports the
 * result under getSegmentComments, the tag FoodMemoryApi.getSegmentComments uses.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.SegmentCommentData;

class SegmentCommentsCallback implements ResponseCallback {
	final FoodMemoryApi owner;
	SegmentCommentsCallback(FoodMemoryApi owner){
		this.owner=owner;
	}
	@Override
	public void onResult(String json){
		SegmentCommentData data = new SegmentCommentData();
		Gson gson = new GsonFactory().create();
		
		data = gson.fromJson(json, SegmentCommentData.class);
		owner.dispatcher.onSuccess("getSegmentComments", data);

	}
}
