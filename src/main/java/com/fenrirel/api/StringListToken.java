/*
 * Captures List<String> as a runtime Type so Gson can deserialize into plain strings; it keeps a
 * BizSearchCallback reference.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {
    final BizSearchCallback searchcall;
    
    StringListToken(final BizSearchCallback searchcall) {
        this.searchcall = searchcall;
    }
}
