/*
 * Dismisses the delete confirmation dialog when its cancel button is pressed, leaving the food
 * memory untouched.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class FoodRecordDetailDeleteCancelListener implements DialogInterface.OnClickListener {

    final FoodRecordDetailDeleteClickListener parent;

    FoodRecordDetailDeleteCancelListener(FoodRecordDetailDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
