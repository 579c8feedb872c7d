/*
 * Extracts the "bizbrand" field from the response, deserializes it into a list of BizBrand and
 * dispatches that list under "getbrandlist".
 */
package com.fenrirel.api;

import java.util.ArrayList;
import java.util.List;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.BizBrand;
import com.fenrirel.util.JsonUtils;

class BizBrandCallback implements ResponseCallback {
    final BizApi bizApi;
    
    BizBrandCallback(final BizApi bizApi) {
        this.bizApi = bizApi;
    }
    
    @Override
    public void onResult(final String json) {
        List<BizBrand> list = new ArrayList<BizBrand>();
        // BizBrandToken carries the generic List<BizBrand> type, which a plain class literal loses
        // to erasure.
        list = (List<BizBrand>)new GsonFactory().create().fromJson(JsonUtils.getString(json, "bizbrand"), new BizBrandToken(this).getType());
        this.bizApi.dispatcher.onSuccess("getbrandlist", list);
    }
}
