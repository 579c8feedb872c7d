/*
 * Parses the "data" field of the response into a list of EatenBiz via EatenBizToken and dispatches
 * that list under "eatenBiz".
 */
package com.fenrirel.api;

import java.util.ArrayList;
import java.util.List;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.EatenBiz;
import com.fenrirel.util.JsonUtils;

class EatenBizCallback implements ResponseCallback {
    final BizApi bizApi;
    
    EatenBizCallback(final BizApi bizApi) {
        this.bizApi = bizApi;
    }
    
    @Override
    public void onResult(final String json) {
        List<EatenBiz> list = new ArrayList<EatenBiz>();
        // The token supplies List<EatenBiz> so each element is built as an EatenBiz rather than a
        // generic map.
        list = (List<EatenBiz>)new GsonFactory().create().fromJson(JsonUtils.getString(json, "data"), new EatenBizToken(this).getType());
        this.bizApi.dispatcher.onSuccess("eatenBiz", list);
    }
}
