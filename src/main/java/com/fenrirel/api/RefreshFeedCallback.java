/*
 * Sets both the "refreshMyInfo" and "refreshFeed" preference flags, then dispatches a null-payload
 * success under the caller-supplied key; the body is ignored.
 */
package com.fenrirel.api;

import com.fenrirel.util.PrefUtils;

class RefreshFeedCallback implements ResponseCallback {
    private final String name;
    final BizApi bizApi;
    
    RefreshFeedCallback(final BizApi bizApi, final String name) {
        this.bizApi = bizApi;
        this.name = name;
    }
    
    @Override
    public void onResult(final String s) {
        PrefUtils.putBoolean("refreshMyInfo", true);
        PrefUtils.putBoolean("refreshFeed", true);
        this.bizApi.dispatcher.onSuccess(this.name, null);
    }
}
