/*
 * Confirms the delete: closes the dialog, asks the detail activity's loader to delete the food
 * memory by fid with the flag "0", then shows a loading dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

import com.fenrirel.util.DensityUtil;

class FoodRecordDetailDeleteConfirmListener implements DialogInterface.OnClickListener {

    final FoodRecordDetailDeleteClickListener parent;

    FoodRecordDetailDeleteConfirmListener(FoodRecordDetailDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.loader.deleteFoodMemory(parent.activity.fid, "0");
        DensityUtil.showLoadingDialog(parent.activity);
    }

}
