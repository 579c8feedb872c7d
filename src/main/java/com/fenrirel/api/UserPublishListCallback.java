/*
 * Parses the data field of a user's published story list into FoodMemoryListItem objects and
 * reports them under getUserPublishFoodmemoryList. Unlike FavoritesCallback, it has no empty-field
 * check, so it dispatches whatever Gson returns.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.FoodMemoryListItem;
import com.fenrirel.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class UserPublishListCallback implements ResponseCallback {
    final FoodMemoryApi owner;

    UserPublishListCallback(FoodMemoryApi owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String json) {
        String data = JsonUtils.getString(json, "data");
        List<FoodMemoryListItem> list = new ArrayList<FoodMemoryListItem>();
        Type type = new UserPublishListTypeToken(this).getType();
        Gson gson = new GsonFactory().create();
        list = gson.fromJson(data, type);

        owner.dispatcher.onSuccess("getUserPublishFoodmemoryList", list);
    }
}
