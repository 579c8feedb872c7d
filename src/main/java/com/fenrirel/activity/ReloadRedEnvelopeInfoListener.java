package com.fenrirel.activity;

import android.view.View;

class ReloadRedEnvelopeInfoListener implements View.OnClickListener {

    final MyRedEnvelopeInfoAcitivity activity;

    ReloadRedEnvelopeInfoListener(MyRedEnvelopeInfoAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reload goes through showShareDialog rather than reloading the web view directly.
        this.activity.showShareDialog();
    }
}
