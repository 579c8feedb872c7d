/*
 * After an order submission, sets "refreshMyInfo", maps the whole body onto an OrderResult and
 * dispatches it under "submitOrder".
 */
package com.fenrirel.api;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.OrderResult;
import com.fenrirel.util.PrefUtils;

class OrderSubmitCallback implements ResponseCallback {
    final BizApi bizApi;
    
    OrderSubmitCallback(final BizApi bizApi) {
        this.bizApi = bizApi;
    }
    
    @Override
    public void onResult(final String json) {
        // The flag is written before parsing, so it stays set even if Gson throws on a malformed
        // body.
        PrefUtils.putBoolean("refreshMyInfo", true);
        final OrderResult orderResult = new OrderResult();
        final OrderResult orderResult2 = new GsonFactory().create().fromJson(json, OrderResult.class);
        this.bizApi.dispatcher.onSuccess("submitOrder", orderResult2);
    }
}
