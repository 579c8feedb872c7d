/*
 * Parses the "data" field into a list of BizWithDis and dispatches it under one of two keys,
 * chosen when the callback is constructed.
 */
package com.fenrirel.api;

import java.util.ArrayList;
import java.util.List;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.BizWithDis;
import com.fenrirel.util.JsonUtils;

class FollowBizListCallback implements ResponseCallback {
    final BizApi bizApi;
    /**
     * Selects the dispatch key: true gives "getFollowBizListRefrsh", false gives
     * "getFollowBizListMore".
     */
    private final boolean useRefresh;
    
    FollowBizListCallback(final BizApi bizApi, final boolean useRefresh) {
        this.bizApi = bizApi;
        this.useRefresh = useRefresh;
    }
    
    @Override
    public void onResult(final String json) {
        List<BizWithDis> list = new ArrayList<BizWithDis>();
        list = (List<BizWithDis>)new GsonFactory().create().fromJson(JsonUtils.getString(json, "data"), new BizWithDisToken(this).getType());
        // The payload is parsed the same way in both cases; only the key tells listeners which
        // kind of request produced it.
        this.bizApi.dispatcher.onSuccess(this.useRefresh ? "getFollowBizListRefrsh" : "getFollowBizListMore", list);
    }
}
