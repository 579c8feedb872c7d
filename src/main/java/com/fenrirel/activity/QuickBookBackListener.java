/*
 * Closes the quick book detail screen by finishing the held activity when the back view is
 * clicked.
 */
package com.fenrirel.activity;

import android.view.View;

class QuickBookBackListener implements View.OnClickListener {
    final QuickBookBizDetailActivity activity;

    QuickBookBackListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
