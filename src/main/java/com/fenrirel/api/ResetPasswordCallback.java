/*
 * Reports a finished password reset to the account listener under "resetpasswd" with a null
 * payload, ignoring the body.
 */
package com.fenrirel.api;

class ResetPasswordCallback implements ResponseCallback {
    final AccountApi accountApi;
    
    ResetPasswordCallback(final AccountApi accountApi) {
        this.accountApi = accountApi;
    }
    
    @Override
    public void onResult(final String s) {
        this.accountApi.listener.onSuccess("resetpasswd", null);
    }
}
