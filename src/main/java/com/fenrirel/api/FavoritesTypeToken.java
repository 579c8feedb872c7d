/*
 * Subclassing TypeToken keeps List<FoodMemoryListItem> in the superclass signature, so getType
 * gives Gson the full element type.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.FoodMemoryListItem;

import java.util.List;

class FavoritesTypeToken extends TypeToken<List<FoodMemoryListItem>> {
    final FavoritesCallback owner;

    FavoritesTypeToken(FavoritesCallback owner) {
        this.owner = owner;
    }

}
