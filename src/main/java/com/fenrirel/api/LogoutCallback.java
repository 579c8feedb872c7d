/*
 * After logout, stores the response's "pushtoken" in preferences, restarts the push service with
 * the account context, and reports success carrying that token.
 */
package com.fenrirel.api;

import com.fenrirel.service.MSJPushService;
import com.fenrirel.util.JsonUtils;
import com.fenrirel.util.PrefUtils;

class LogoutCallback implements ResponseCallback {
    final AccountApi accountApi;
    
    LogoutCallback(final AccountApi accountApi) {
        this.accountApi = accountApi;
    }
    
    @Override
    public void onResult(final String json) {
        final String s = JsonUtils.getString(json, "pushtoken");
        // Saving first means the new token is already stored when MSJPushService.restart runs.
        PrefUtils.putString("pushtoken", s);
        MSJPushService.restart(this.accountApi.context);
        this.accountApi.listener.onSuccess("logout", s);
    }
}
