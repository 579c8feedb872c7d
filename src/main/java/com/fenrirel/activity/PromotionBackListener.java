/*
 * Closes the promotion screen by finishing the held activity when the back view is clicked.
 */
package com.fenrirel.activity;

import android.view.View;

class PromotionBackListener implements View.OnClickListener {
    final PromotionBizActivity activity;

    PromotionBackListener(PromotionBizActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
