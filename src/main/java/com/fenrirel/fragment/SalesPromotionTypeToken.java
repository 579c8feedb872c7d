/*
 * Subclassing TypeToken keeps List<SalesPromotion> available at runtime, so Gson can parse the
 * cached ad array in initExtras.
 */
package com.fenrirel.fragment;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.SalesPromotion;

import java.util.List;

class SalesPromotionTypeToken extends TypeToken<List<SalesPromotion>> {
    final HomeBookFragment fragment;

    SalesPromotionTypeToken(HomeBookFragment homeBookFragment) {
        this.fragment = homeBookFragment;
    }
}
