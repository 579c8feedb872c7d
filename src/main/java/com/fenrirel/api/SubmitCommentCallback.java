/*
 * After a comment is submitted, sets the "refreshFeed" preference flag and dispatches a
 * null-payload success under "submitComment", ignoring the body.
 */
package com.fenrirel.api;

import com.fenrirel.util.PrefUtils;

class SubmitCommentCallback implements ResponseCallback {
    final BizApi bizApi;
    
    SubmitCommentCallback(final BizApi bizApi) {
        this.bizApi = bizApi;
    }
    
    @Override
    public void onResult(final String s) {
        PrefUtils.putBoolean("refreshFeed", true);
        this.bizApi.dispatcher.onSuccess("submitComment", null);
    }
}
