/*
 * Carries List<BizWithDis> in its TypeToken superclass signature so Gson can build typed list
 * elements.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.BizWithDis;

import java.util.List;

class FoodMemoryBizTypeToken extends TypeToken<List<BizWithDis>> {
    final FoodMemoryBizCallback owner;

    FoodMemoryBizTypeToken(FoodMemoryBizCallback owner) {
        this.owner = owner;
    }
}
