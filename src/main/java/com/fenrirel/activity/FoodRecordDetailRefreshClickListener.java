/*
 * Calls showPhotoDialog on the activity when the refresh view is tapped, and nothing else happens
 * here.
 */
package com.fenrirel.activity;

import android.view.View;

class FoodRecordDetailRefreshClickListener implements View.OnClickListener {

    final FoodRecordDetailActivity activity;

    FoodRecordDetailRefreshClickListener(FoodRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoDialog();
    }

}
