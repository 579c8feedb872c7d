/*
 * Takes the data field of the city list reply and parses it into a list using the type from
 * CityListType. It reports the list under getCitylist, the same tag CityApi gives the request.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取城市列表
 */
class CityListCallback implements ResponseCallback {
    final CityApi owner;

    CityListCallback(CityApi owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String json) {

        String data = JsonUtils.getString(json, "data");
        List list = new ArrayList();
        Type type = new CityListType(this).getType();
        Gson gson = new GsonFactory().create();
        list = gson.fromJson(data, type);
        owner.dispatcher.onSuccess("getCitylist", list);
    }
}
