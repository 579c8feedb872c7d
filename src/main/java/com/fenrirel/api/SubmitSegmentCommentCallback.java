/*
 * Reports submitSegmentComment with no payload; the reply body is not read and no flags are set.
 */
package com.fenrirel.api;

class SubmitSegmentCommentCallback implements ResponseCallback {
	final FoodMemoryApi owner;

	SubmitSegmentCommentCallback(FoodMemoryApi owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String json) {
		owner.dispatcher.onSuccess("submitSegmentComment", null);
	}
}
