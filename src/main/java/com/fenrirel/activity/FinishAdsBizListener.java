/*
 * Click handler that closes the AdsBizActivity it was created for by calling finish.
 */
package com.fenrirel.activity;

import android.view.View;

class FinishAdsBizListener implements View.OnClickListener {

    final AdsBizActivity activity;

    FinishAdsBizListener(AdsBizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
