/*
 * Deserializes the "data" field of the response as a single RedEnvelope object and reports it to
 * the account listener under "getRedEnvelopeInfo".
 */
package com.fenrirel.api;

import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.RedEnvelope;
import com.fenrirel.util.JsonUtils;

class RedEnvelopeInfoCallback implements ResponseCallback {
    final AccountApi accountApi;
    
    RedEnvelopeInfoCallback(final AccountApi accountApi) {
        this.accountApi = accountApi;
    }
    
    @Override
    public void onResult(final String json) {
        // A class literal suffices here because the target type is not generic.
        final RedEnvelope redEnvelope = new GsonFactory().create().fromJson(JsonUtils.getString(json, "data"), RedEnvelope.class);
        this.accountApi.listener.onSuccess("getRedEnvelopeInfo", redEnvelope);
    }
}
