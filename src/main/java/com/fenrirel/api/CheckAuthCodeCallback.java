/*
 * Reads the "validate" field from an auth-code check response and passes that string, without
 * further parsing, to the account listener under "checkAuthCode".
 */
package com.fenrirel.api;

import com.fenrirel.util.JsonUtils;

class CheckAuthCodeCallback implements ResponseCallback {
    final AccountApi accountApi;
    
    CheckAuthCodeCallback(final AccountApi accountApi) {
        this.accountApi = accountApi;
    }
    
    @Override
    public void onResult(final String json) {
        final String s = JsonUtils.getString(json, "validate");
        this.accountApi.listener.onSuccess("checkAuthCode", s);
    }
}
