/*
 * Parses the "data" field into a list of RedEnvelope through RedEnvelopeListToken and reports it
 * to the account listener under a key given at construction.
 */
package com.fenrirel.api;

import java.util.List;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.RedEnvelope;
import com.fenrirel.util.JsonUtils;

class RedEnvelopeListCallback implements ResponseCallback {
    /**
     * Lets the same parsing serve different list requests, each told apart by listeners only
     * through this key.
     */
    private final String name;
    final AccountApi accountApi;
    
    RedEnvelopeListCallback(final AccountApi accountApi, final String name) {
        this.accountApi = accountApi;
        this.name = name;
    }
    
    @Override
    public void onResult(final String json) {
        List<RedEnvelope> list = (List<RedEnvelope>)new GsonFactory().create().fromJson(JsonUtils.getString(json, "data"), new RedEnvelopeListToken(this).getType());
        this.accountApi.listener.onSuccess(this.name, list);
    }
}
