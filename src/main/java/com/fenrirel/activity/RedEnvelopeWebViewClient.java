/*
 * WebViewClient for the red envelope detail page. It switches between the web view and emptyView
 * as loads end or fail, and it catches share links. It shares the initialized flag with
 * RedEnvelopeInfoReloadCallback, which clears it before a reload.
 */
package com.fenrirel.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RedEnvelopeWebViewClient extends WebViewClient {

    final MyRedEnvelopeInfoAcitivity activity;

    RedEnvelopeWebViewClient(MyRedEnvelopeInfoAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // After an error, initialized stays true, so a later page finish does not hide the error
        // view.
        if (!activity.initialized) {
            activity.infoWebView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.initialized = true;
        // State 2, with emptyView visible, replaces the page after a load error.
        activity.emptyView.switchStat(2);
        activity.emptyView.setVisibility(View.VISIBLE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final boolean override;
        // Matching links are handled through showShareDialog and never loaded in the web view.
        if (url != null && url.contains("http://m.diningapp.example/redenvelope")) {
            activity.showShareDialog();
            override = true;
        } else {
            override = super.shouldOverrideUrlLoading(view, url);
        }

        return override;
    }
}
