/*
 * TypeToken capturing List<RedEnvelope> so Gson builds RedEnvelope elements instead of generic
 * maps.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.RedEnvelope;

import java.util.List;

class RedEnvelopeListToken extends TypeToken<List<RedEnvelope>> {
    final RedEnvelopeListCallback listcall;
    
    RedEnvelopeListToken(final RedEnvelopeListCallback listcall) {
        this.listcall = listcall;
    }
}
