/*
 * After a withdrawal, flags profile data for refresh and reports dowithdraw with no payload; the
 * body is ignored.
 */
package com.fenrirel.api;

import com.fenrirel.util.PrefUtils;

class WithdrawDoneCallback implements ResponseCallback {

	UserApi parent;

	WithdrawDoneCallback(UserApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		PrefUtils.putBoolean("refreshMyInfo", true);
		parent.view.onSuccess("dowithdraw", null);

	}

}
