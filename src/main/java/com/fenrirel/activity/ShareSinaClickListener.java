/*
 * Acts as the Sina share target in the share sheet: asks the detail activity to show its Weibo
 * dialog, then closes the sheet.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class ShareSinaClickListener implements View.OnClickListener {

    final FoodRecordDetailShareClickListener parent;

    private final AlertDialog dialog;

    ShareSinaClickListener(FoodRecordDetailShareClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.activity.showWeiboDialog();
        dialog.dismiss();
    }

}
