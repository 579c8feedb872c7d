/*
 * TypeToken subclass capturing List<BizMenuCategory>, letting Gson build typed menu categories
 * rather than generic maps.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.BizMenuCategory;

import java.util.List;

class BizMenuToken extends TypeToken<List<BizMenuCategory>> {
    final BizMenuCallback menucall;
    
    BizMenuToken(final BizMenuCallback menucall) {
        this.menucall = menucall;
    }
}
