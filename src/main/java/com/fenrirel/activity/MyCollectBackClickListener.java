/*
 * Click handler that finishes MyCollectAcitivity, closing that screen and returning to the one
 * that opened it.
 */
package com.fenrirel.activity;

import android.view.View;

class MyCollectBackClickListener implements View.OnClickListener {

    final MyCollectAcitivity activity;

    MyCollectBackClickListener(MyCollectAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
