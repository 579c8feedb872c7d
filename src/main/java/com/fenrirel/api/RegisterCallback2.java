/*
 * Handles a registration response by reading uid, sessionid and pushtoken, storing them with login
 * flags in preferences, restarting the push service and then notifying the account listener.
 */
package com.fenrirel.api;

import com.fenrirel.service.MSJPushService;
import com.fenrirel.util.JsonUtils;
import com.fenrirel.util.PrefUtils;

class RegisterCallback2 implements ResponseCallback {
    final AccountApi accountApi;
    
    RegisterCallback2(final AccountApi accountApi) {
        this.accountApi = accountApi;
    }
    
    @Override
    public void onResult(final String json) {
        final String s = JsonUtils.getString(json, "uid");
        final String s2 = JsonUtils.getString(json, "sessionid");
        final String s3 = JsonUtils.getString(json, "pushtoken");
        // Both uid and sessionid must be non-empty; otherwise nothing is stored and the listener
        // is never called.
        if (!s.equals("") && !s2.equals("")) {
            PrefUtils.putString("uid", s);
            PrefUtils.putString("sessionid", s2);
            PrefUtils.putBoolean("islogin", true);
            PrefUtils.putBoolean("refreshMyInfo", true);
            // pushtoken is not checked, so an empty value is stored as it is.
            PrefUtils.putString("pushtoken", s3);
            MSJPushService.restart(this.accountApi.context);
            this.accountApi.listener.onSuccess("register", null);
        }
    }
}
