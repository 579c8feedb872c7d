/*
 * Reports a finished auth-code request to the account listener under "getauthcode" with a null
 * payload, ignoring the response body.
 */
package com.fenrirel.api;

class AuthCodeCallback2 implements ResponseCallback {
    final AccountApi accountApi;
    
    AuthCodeCallback2(final AccountApi accountApi) {
        this.accountApi = accountApi;
    }
    
    @Override
    public void onResult(final String s) {
        this.accountApi.listener.onSuccess("getauthcode", null);
    }
}
