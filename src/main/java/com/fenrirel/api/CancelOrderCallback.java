/*
 * Reports a successful cancellation as cancleOrder with no payload; the reply body is not read.
 */
package com.fenrirel.api;

class CancelOrderCallback implements ResponseCallback {
	final OrderApi owner;

	CancelOrderCallback(OrderApi orderApi) {
		this.owner = orderApi;
	}

	@Override
	public void onResult(String result) {
		owner.view.onSuccess(
				"cancleOrder", null);
	}

}
