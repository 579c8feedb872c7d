/*
 * Click handler that finishes MyAccountActivity, closing that screen and returning to the one that
 * opened it.
 */
package com.fenrirel.activity;

import android.view.View;

class MyAccountBackClickListener implements View.OnClickListener {

    final MyAccountActivity activity;

    MyAccountBackClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
