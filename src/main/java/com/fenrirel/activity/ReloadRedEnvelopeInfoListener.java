/*
 * Routes a click to showShareDialog on the red envelope detail screen, the same dialog that share
 * links inside the page open.
 */
package com.fenrirel.activity;

import android.view.View;

class ReloadRedEnvelopeInfoListener implements View.OnClickListener {

    final MyRedEnvelopeInfoAcitivity activity;

    ReloadRedEnvelopeInfoListener(MyRedEnvelopeInfoAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The share button opens the share dialog.
        this.activity.showShareDialog();
    }
}
