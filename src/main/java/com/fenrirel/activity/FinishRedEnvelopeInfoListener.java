/*
 * Click handler that finishes the MyRedEnvelopeInfoAcitivity it was created with, returning to the
 * previous screen.
 */
package com.fenrirel.activity;

import android.view.View;

class FinishRedEnvelopeInfoListener implements View.OnClickListener {

    final MyRedEnvelopeInfoAcitivity activity;

    FinishRedEnvelopeInfoListener(MyRedEnvelopeInfoAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
