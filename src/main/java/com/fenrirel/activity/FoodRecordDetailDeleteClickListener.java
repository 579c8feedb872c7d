/*
 * Asks for confirmation before deleting the current food memory. When foodMemory is loaded, it
 * builds a DialogBuilder dialog that names the memory. The confirm and cancel listeners it wires
 * up receive this listener as their parent. The dialog is set so that a tap outside it does not
 * close it.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;

class FoodRecordDetailDeleteClickListener implements View.OnClickListener {

    final FoodRecordDetailActivity activity;

    FoodRecordDetailDeleteClickListener(FoodRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.foodMemory != null) {
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setTitle("删除");
            builder.setMessage("是否删除食记-" + activity.foodMemory.getName() + "?");
            builder.setPositiveButton("确定", new FoodRecordDetailDeleteConfirmListener(this));
            builder.setNegativeButton("取消", new FoodRecordDetailDeleteCancelListener(this));
            CustomDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

}
