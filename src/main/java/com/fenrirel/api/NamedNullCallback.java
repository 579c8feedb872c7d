/*
 * Reports success to the account listener under a caller-supplied key with a null payload,
 * ignoring the response body entirely.
 */
package com.fenrirel.api;

class NamedNullCallback implements ResponseCallback {
    private final String name;
    final AccountApi accountApi;
    
    NamedNullCallback(final AccountApi accountApi, final String name) {
        this.accountApi = accountApi;
        this.name = name;
    }
    
    @Override
    public void onResult(final String s) {
        this.accountApi.listener.onSuccess(this.name, null);
    }
}
