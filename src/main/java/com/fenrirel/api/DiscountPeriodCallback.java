/*
 * Maps the whole response body onto a DiscountPeriod with the shared Gson configuration and
 * forwards it to the biz dispatcher under "getDiscountPeriod".
 */
package com.fenrirel.api;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.DiscountPeriod;

class DiscountPeriodCallback implements ResponseCallback {
    final BizApi bizApi;
    
    DiscountPeriodCallback(final BizApi bizApi) {
        this.bizApi = bizApi;
    }
    
    @Override
    public void onResult(final String json) {
        final DiscountPeriod discountPeriod = new DiscountPeriod();
        // Unlike the list callbacks, no "data" field is extracted; the top-level object is mapped
        // directly.
        final DiscountPeriod dbs = new GsonFactory().create().fromJson(json, DiscountPeriod.class);
        this.bizApi.dispatcher.onSuccess("getDiscountPeriod", dbs);
    }
}
