/*
 * Captures List<Bizrecommend> as a runtime Type for Gson, which erasure would otherwise hide from
 * a class literal.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.Bizrecommend;

import java.util.List;

class BizPicToken extends TypeToken<List<Bizrecommend>> {
    final BizPicCallback bizpiccall;
    
    BizPicToken(final BizPicCallback bizpiccall) {
        this.bizpiccall = bizpiccall;
    }
}
