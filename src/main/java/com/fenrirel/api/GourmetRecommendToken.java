/*
 * Captures List<GourmetRecommend> for Gson; NamedListCallback uses it so its responses yield typed
 * GourmetRecommend elements.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.GourmetRecommend;

import java.util.List;

class GourmetRecommendToken extends TypeToken<List<GourmetRecommend>> {
    final NamedListCallback namedlistcall;
    
    GourmetRecommendToken(final NamedListCallback namedlistcall) {
        this.namedlistcall = namedlistcall;
    }
}
