/*
 * Extracts the url field from the invitation card response and passes it to the listener under
 * submitInvitationCard.
 */
package com.fenrirel.api;

import com.fenrirel.util.JsonUtils;

class InvitationCardCallback implements ResponseCallback {
	
	
	AccountApi parent;

	InvitationCardCallback(AccountApi p) {
		parent = p;
	}

	@Override
	public void onResult(String body) {
		String url = JsonUtils.getString(body, "url");
		parent.listener.onSuccess("submitInvitationCard", url);

	}

}
