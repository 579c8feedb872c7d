/*
 * Click handler that finishes the OrderDetailActivity it was created with, returning to the
 * previous screen.
 */
package com.fenrirel.activity;

import android.view.View;

class FinishOrderDetailListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    FinishOrderDetailListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
