/*
 * Reads the "data" field of the response, deserializes it as a list of Bizrecommend via
 * BizPicToken and dispatches that list under "getBizPic".
 */
package com.fenrirel.api;

import java.util.ArrayList;
import java.util.List;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.Bizrecommend;
import com.fenrirel.util.JsonUtils;

class BizPicCallback implements ResponseCallback {
    final BizApi bizApi;
    
    BizPicCallback(final BizApi bizApi) {
        this.bizApi = bizApi;
    }
    
    @Override
    public void onResult(final String json) {
        List<Bizrecommend> list = new ArrayList<Bizrecommend>();
        // The token's generic type makes each element a Bizrecommend rather than a generic map.
        list = (List<Bizrecommend>)new GsonFactory().create().fromJson(JsonUtils.getString(json, "data"), new BizPicToken(this).getType());
        this.bizApi.dispatcher.onSuccess("getBizPic", list);
    }
}
