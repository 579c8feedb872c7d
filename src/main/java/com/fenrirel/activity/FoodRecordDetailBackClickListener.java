/*
 * Finishes the held FoodRecordDetailActivity when its back view is tapped, which closes the detail
 * screen.
 */
package com.fenrirel.activity;

import android.view.View;

class FoodRecordDetailBackClickListener implements View.OnClickListener {

    final FoodRecordDetailActivity activity;

    FoodRecordDetailBackClickListener(FoodRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
