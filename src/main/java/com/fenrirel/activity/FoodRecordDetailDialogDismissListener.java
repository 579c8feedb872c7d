/*
 * Dismisses whichever dialog the pressed button belongs to, taking no other action.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class FoodRecordDetailDialogDismissListener implements DialogInterface.OnClickListener {

    final FoodRecordDetailActivity activity;

    FoodRecordDetailDialogDismissListener(FoodRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
