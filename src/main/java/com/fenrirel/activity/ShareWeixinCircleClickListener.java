/*
 * Acts as the WeChat Moments share target in the share sheet: calls shareToMoments on the detail
 * activity, then closes the sheet.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class ShareWeixinCircleClickListener implements View.OnClickListener {

    final FoodRecordDetailShareClickListener parent;

    private final AlertDialog dialog;

    ShareWeixinCircleClickListener(FoodRecordDetailShareClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.activity.shareToMoments();
        dialog.dismiss();
    }

}
