/*
 * Retry action for the red envelope detail screen. It clears initialized, then either reloads the
 * web view when redEnvelope is set, or fetches the envelope by redEnvelopeId.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.Action;

class RedEnvelopeInfoReloadCallback implements Action {

    final MyRedEnvelopeInfoAcitivity activity;

    RedEnvelopeInfoReloadCallback(MyRedEnvelopeInfoAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With initialized false, RedEnvelopeWebViewClient shows the page again in onPageFinished.
        this.activity.initialized = false;
        if (this.activity.redEnvelope != null) {
            this.activity.infoWebView.reload();
            // The web view stays hidden behind emptyView in state 0 until onPageFinished swaps
            // them. When both fields are null, nothing is reloaded.
            this.activity.infoWebView.setVisibility(View.INVISIBLE);
            this.activity.emptyView.switchStat(0);
            this.activity.emptyView.setVisibility(View.VISIBLE);
        } else if (this.activity.redEnvelopeId != null) {
            this.activity.redEnvelopeApi.fetchRedEnvelope(this.activity.redEnvelopeId);
            this.activity.emptyView.switchStat(0);
            this.activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
