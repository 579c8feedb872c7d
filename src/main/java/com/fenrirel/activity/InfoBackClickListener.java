/*
 * Click handler that finishes MyInformationActivity, closing that screen and returning to the one
 * that opened it.
 */
package com.fenrirel.activity;

import android.view.View;

class InfoBackClickListener implements View.OnClickListener {
    final MyInformationActivity activity;
    InfoBackClickListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
