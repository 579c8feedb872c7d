/*
 * Maps the whole response body onto a BizBookInfo with the shared Gson configuration and hands the
 * result to the biz dispatcher under "getBizBookTableDetail".
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.BizBookInfo;

class BizBookTableCallback implements ResponseCallback {
    final BizApi bizApi;
    
    BizBookTableCallback(final BizApi bizApi) {
        this.bizApi = bizApi;
    }
    
    @Override
    public void onResult(final String json) {
        final Gson create = new GsonFactory().create();
        final BizBookInfo bizBookInfo = new BizBookInfo();
        // The top-level JSON object is mapped directly rather than a nested field, and Gson leaves
        // fields missing from the body at their defaults.
        final BizBookInfo dbsBookInfo = create.fromJson(json, BizBookInfo.class);
        this.bizApi.dispatcher.onSuccess("getBizBookTableDetail", dbsBookInfo);
    }
}
