/*
 * Switches the detail screen into edit mode: shows editLayout, hides the setting button and tells
 * the adapter to redraw its rows in edit mode.
 */
package com.fenrirel.activity;

import android.view.View;

class FoodRecordDetailShowCommentsListener implements View.OnClickListener {

    final FoodRecordDetailActivity activity;

    FoodRecordDetailShowCommentsListener(FoodRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editLayout.setVisibility(View.VISIBLE);
        activity.settingButton.setVisibility(View.GONE);
        activity.adapter.setEditMode(true);
        activity.adapter.notifyDataSetChanged();
    }

}
