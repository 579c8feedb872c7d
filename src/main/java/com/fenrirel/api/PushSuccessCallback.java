/*
 * Ignores the reply body and reports pushsuccess with no payload.
 */
package com.fenrirel.api;

/**
 * 
 *绑定推送返回值回调
 */
class PushSuccessCallback implements ResponseCallback {
	final PushApi owner;
	
	PushSuccessCallback(PushApi owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(String json) {
		owner.dispatcher.onSuccess("pushsuccess", null);
	}
}
