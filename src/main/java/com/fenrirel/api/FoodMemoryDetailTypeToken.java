/*
 * Gives Gson the full List<FoodMemorySegment> type through the TypeToken superclass signature, for
 * the segment field.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.FoodMemorySegment;

import java.util.List;

class FoodMemoryDetailTypeToken extends TypeToken<List<FoodMemorySegment>> {
    final FoodMemoryDetailCallback owner;

    FoodMemoryDetailTypeToken(FoodMemoryDetailCallback owner) {
        this.owner = owner;
    }

}
