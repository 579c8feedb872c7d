/*
 * After a password update, sets the "refreshMyInfo" preference flag and notifies the account
 * listener under "updatepasswd" with no payload.
 */
package com.fenrirel.api;

import com.fenrirel.util.PrefUtils;

class UpdatePasswordCallback implements ResponseCallback {
    final AccountApi accountApi;
    
    UpdatePasswordCallback(final AccountApi accountApi) {
        this.accountApi = accountApi;
    }
    
    @Override
    public void onResult(final String s) {
        PrefUtils.putBoolean("refreshMyInfo", true);
        this.accountApi.listener.onSuccess("updatepasswd", null);
    }
}
