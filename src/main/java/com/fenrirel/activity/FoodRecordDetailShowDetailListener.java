/*
 * Leaves edit mode, reversing FoodRecordDetailShowCommentsListener: hides editLayout, shows the
 * setting button and redraws the adapter's rows in normal mode.
 */
package com.fenrirel.activity;

import android.view.View;

class FoodRecordDetailShowDetailListener implements View.OnClickListener {

    final FoodRecordDetailActivity activity;

    FoodRecordDetailShowDetailListener(FoodRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editLayout.setVisibility(View.GONE);
        activity.settingButton.setVisibility(View.VISIBLE);
        activity.adapter.setEditMode(false);
        activity.adapter.notifyDataSetChanged();
    }

}
