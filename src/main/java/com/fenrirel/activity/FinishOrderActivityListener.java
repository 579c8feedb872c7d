/*
 * Click handler, typically a back control, that finishes the MyOrderActivity it was created with.
 */
package com.fenrirel.activity;

import android.view.View;

class FinishOrderActivityListener implements View.OnClickListener {

    final MyOrderActivity activity;

    FinishOrderActivityListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
