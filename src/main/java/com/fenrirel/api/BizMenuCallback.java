/*
 * Turns the "data" field of a menu response into a list of BizMenuCategory and dispatches it under
 * "getBizMenuList".
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.BizMenuCategory;
import com.fenrirel.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class BizMenuCallback implements ResponseCallback {
    final BizApi bizApi;
    
    BizMenuCallback(final BizApi bizApi) {
        this.bizApi = bizApi;
    }
    
    @Override
    public void onResult(final String json) {
        final Gson create = new GsonFactory().create();
        List<BizMenuCategory> list = new ArrayList<BizMenuCategory>();
        // JsonUtils.getString pulls the nested value out as text, which Gson then parses a second
        // time using the List<BizMenuCategory> type captured by BizMenuToken.
        list = (List<BizMenuCategory>)create.fromJson(JsonUtils.getString(json, "data"), new BizMenuToken(this).getType());
        this.bizApi.dispatcher.onSuccess("getBizMenuList", list);
    }
}
