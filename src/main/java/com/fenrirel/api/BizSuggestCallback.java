/*
 * Deserializes the "data" field of a suggestion response into a list of Biz using BizSuggestToken,
 * then dispatches it under "bizSuggest".
 */
package com.fenrirel.api;

import java.util.ArrayList;
import java.util.List;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.Biz;
import com.fenrirel.util.JsonUtils;

class BizSuggestCallback implements ResponseCallback {
    final BizApi bizApi;
    
    BizSuggestCallback(final BizApi bizApi) {
        this.bizApi = bizApi;
    }
    
    @Override
    public void onResult(final String json) {
        List<Biz> list = new ArrayList<Biz>();
        // If the extracted text is empty, Gson returns null and the dispatcher receives null.
        list = (List<Biz>)new GsonFactory().create().fromJson(JsonUtils.getString(json, "data"), new BizSuggestToken(this).getType());
        this.bizApi.dispatcher.onSuccess("bizSuggest", list);
    }
}
