/*
 * TypeToken capturing List<Biz> so suggestion responses deserialize into typed Biz elements.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.Biz;

import java.util.List;

class BizSuggestToken extends TypeToken<List<Biz>> {
    final BizSuggestCallback bizcall;
    
    BizSuggestToken(final BizSuggestCallback bizcall) {
        this.bizcall = bizcall;
    }
}
