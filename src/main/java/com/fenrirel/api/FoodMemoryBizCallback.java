/*
 * Reads the data field of the related-restaurant reply and parses it as a list of BizWithDis
 * through FoodMemoryBizTypeToken. It reports the list under foodMemoryBiz, matching the tag set by
 * FoodMemoryApi.getFoodMemoryBizList.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.BizWithDis;
import com.fenrirel.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class FoodMemoryBizCallback implements ResponseCallback {
    final FoodMemoryApi owner;

    FoodMemoryBizCallback(FoodMemoryApi owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String json) {
        String data = JsonUtils.getString(json, "data");
        List<BizWithDis> list = new ArrayList<BizWithDis>();
        Type type = new FoodMemoryBizTypeToken(this).getType();
        Gson gson = new GsonFactory().create();
        // The empty ArrayList created above is replaced by whatever Gson returns.
        list = gson.fromJson(data, type);

        owner.dispatcher.onSuccess("foodMemoryBiz", list);
    }
}
