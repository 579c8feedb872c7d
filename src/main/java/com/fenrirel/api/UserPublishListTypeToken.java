/*
 * Gives Gson the full List<FoodMemoryListItem> type through the TypeToken superclass signature,
 * the same element type FavoritesTypeToken carries.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.FoodMemoryListItem;

import java.util.List;

class UserPublishListTypeToken extends TypeToken<List<FoodMemoryListItem>> {
    final UserPublishListCallback owner;

    UserPublishListTypeToken(UserPublishListCallback owner) {
        this.owner = owner;
    }
}
