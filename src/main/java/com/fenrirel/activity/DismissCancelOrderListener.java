/*
 * Negative button of the cancel-order dialog. It only dismisses the dialog, and the order and
 * screen stay as they were.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class DismissCancelOrderListener implements DialogInterface.OnClickListener {

    final CancelOrderClickListener cancelListener;

    DismissCancelOrderListener(CancelOrderClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
