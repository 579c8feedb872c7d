/*
 * Maps the entire response body onto a BizDetail using the shared Gson setup and passes the result
 * to the biz dispatcher under "getbizInfo".
 */
package com.fenrirel.api;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.BizDetail;

class BizInfoCallback implements ResponseCallback {
    final BizApi bizApi;
    
    BizInfoCallback(final BizApi bizApi) {
        this.bizApi = bizApi;
    }
    
    @Override
    public void onResult(final String json) {
        final BizDetail bizDetail = new BizDetail();
        // Gson returns null for an empty body, so the dispatcher can receive null here.
        final BizDetail bizDetail2 = new GsonFactory().create().fromJson(json, BizDetail.class);
        this.bizApi.dispatcher.onSuccess("getbizInfo", bizDetail2);
    }
}
