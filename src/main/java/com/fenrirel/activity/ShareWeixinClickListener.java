package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Share target that calls shareToWechat on the activity and then closes the sheet.
 */
class ShareWeixinClickListener implements View.OnClickListener {

    final FoodRecordDetailShareClickListener parent;

    private final AlertDialog dialog;

    ShareWeixinClickListener(FoodRecordDetailShareClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.activity.shareToWechat();
        dialog.dismiss();
    }

}
