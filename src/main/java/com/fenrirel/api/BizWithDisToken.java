/*
 * Captures List<BizWithDis> for Gson; FollowBizListCallback uses it to parse the "data" field it
 * dispatches.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.BizWithDis;

import java.util.List;

class BizWithDisToken extends TypeToken<List<BizWithDis>> {
    final FollowBizListCallback followbizcall;
    
    BizWithDisToken(final FollowBizListCallback followbizcall) {
        this.followbizcall = followbizcall;
    }
}
