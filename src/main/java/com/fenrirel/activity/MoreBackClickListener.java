/*
 * Click handler that finishes MoreActivity, returning to the screen that started it.
 */
package com.fenrirel.activity;

import android.view.View;

class MoreBackClickListener implements View.OnClickListener {

    final MoreActivity activity;

    MoreBackClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
