/*
 * Ignores the response body and reports success under getauthcode with no payload.
 */
package com.fenrirel.api;

class AuthCodeCallback implements ResponseCallback {
	
	AccountApi parent;

	AuthCodeCallback(AccountApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		parent.listener.onSuccess("getauthcode", null);
	}
}
