/*
 * Parses the "data" field into a list of GourmetRecommend and dispatches it under a
 * caller-supplied key, so one class can serve any request whose list has that shape.
 */
package com.fenrirel.api;

import java.util.ArrayList;
import java.util.List;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.GourmetRecommend;
import com.fenrirel.util.JsonUtils;

class NamedListCallback implements ResponseCallback {
    /**
     * Dispatch key given by the creator; the parsing stays the same while only this name varies.
     */
    private final String name;
    final BizApi bizApi;
    
    NamedListCallback(final BizApi bizApi, final String name) {
        this.bizApi = bizApi;
        this.name = name;
    }
    
    @Override
    public void onResult(final String json) {
        List<GourmetRecommend> list = new ArrayList<GourmetRecommend>();
        list = (List<GourmetRecommend>)new GsonFactory().create().fromJson(JsonUtils.getString(json, "data"), new GourmetRecommendToken(this).getType());
        this.bizApi.dispatcher.onSuccess(this.name, list);
    }
}
