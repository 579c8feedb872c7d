/*
 * Closes the AlertDialog passed in at construction when the cancel view inside it is tapped, with
 * no other action.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class FoodRecordDetailDialogCancelListener implements View.OnClickListener {

    final FoodRecordDetailActivity activity;

    private final android.app.AlertDialog dialog;

    FoodRecordDetailDialogCancelListener(FoodRecordDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
