/*
 * TypeToken capturing List<EatenBiz>, giving Gson the element type that erasure hides.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.EatenBiz;

import java.util.List;

class EatenBizToken extends TypeToken<List<EatenBiz>> {
    final EatenBizCallback eatcall;
    
    EatenBizToken(final EatenBizCallback eatcall) {
        this.eatcall = eatcall;
    }
}
