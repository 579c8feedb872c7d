/*
 * Builds a FoodMemory from the detail reply. The foodmemory field is parsed into the object,
 * isfavorite is mapped to 1 or 0 on it, and the segment field is parsed into a list of
 * FoodMemorySegment and attached. onSuccess under getDetailData is called only when both
 * foodmemory and segment are non-empty.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.FoodMemory;
import com.fenrirel.models.FoodMemorySegment;
import com.fenrirel.util.JsonUtils;

import java.util.List;

class FoodMemoryDetailCallback implements ResponseCallback {
    final FoodMemoryApi owner;

    FoodMemoryDetailCallback(FoodMemoryApi owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String json) {

        String foodMemory = JsonUtils.getString(json, "foodmemory");
        // Read up front; later, only the exact string "1" counts as a favorite, and any other
        // value, empty included, becomes 0.
        String isFavorite = JsonUtils.getString(json, "isfavorite");
        if (!foodMemory.equals("")) {
            Gson gson  = new GsonFactory().create();
            FoodMemory data = gson.fromJson(foodMemory, FoodMemory.class);
            String segment = JsonUtils.getString(json, "segment");
            //是否收藏
            if(isFavorite.equals("1"))
                data.setIsfavorite(1);
            else
                data.setIsfavorite(0);

            if(!segment.equals("")) {
                data.setSegment(gson.<List<FoodMemorySegment>> fromJson(segment,
                        new FoodMemoryDetailTypeToken(this).getType()));

	            owner.dispatcher.onSuccess("getDetailData", data);

            }

        }

    }
}
