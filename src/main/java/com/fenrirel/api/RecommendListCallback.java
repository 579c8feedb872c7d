/*
 * Handles recommended story lists for FoodMemoryApi.getRecommendList. On a refresh it first writes
 * the raw reply to a cache file named recommendlist_Refrsh under StoragePaths.viewDataCacheDir. It
 * then parses the data field into FoodMemoryRecommend items and reports them under recommendlist
 * plus _Refrsh or _LoadMore.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.FoodMemoryRecommend;
import com.fenrirel.util.FileUtils;
import com.fenrirel.util.JsonUtils;
import com.fenrirel.app.StoragePaths;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class RecommendListCallback implements ResponseCallback {
    final FoodMemoryApi owner;

    private final boolean refresh;

    RecommendListCallback(FoodMemoryApi owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onResult(String json) {
        // The cache write comes before the data check, so a refresh reply is stored even when its
        // data field is empty and nothing is dispatched.
        if (refresh) {
            FileUtils.writeFile(StoragePaths.viewDataCacheDir, "recommendlist"
                    + "_Refrsh", json);
        }
        String data = JsonUtils.getString(json, "data");
        if (!data.equals("")) {
            List<FoodMemoryRecommend> list = new ArrayList<FoodMemoryRecommend>();
            Type type = new RecommendListTypeToken(this)
                    .getType();
            Gson gson = new GsonFactory().create();
            list = gson.fromJson(data, type);

            owner.dispatcher.onSuccess("recommendlist" + (refresh ? "_Refrsh"
                    : "_LoadMore"), list);
        }
    }
}
