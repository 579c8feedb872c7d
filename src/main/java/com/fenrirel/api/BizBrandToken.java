/*
 * TypeToken subclass that captures List<BizBrand>, so Gson builds BizBrand elements instead of
 * generic maps.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.BizBrand;

import java.util.List;

class BizBrandToken extends TypeToken<List<BizBrand>> {
    final BizBrandCallback bizbrandcall;
    
    BizBrandToken(final BizBrandCallback bizbrandcall) {
        this.bizbrandcall = bizbrandcall;
    }
}
