/*
 * Confirm button of the cancel-order dialog: it dismisses the dialog, then asks the order detail
 * presenter to cancel the order identified by the activity's oid.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class ConfirmCancelOrderListener implements DialogInterface.OnClickListener {

    final CancelOrderClickListener cancelListener;

    ConfirmCancelOrderListener(CancelOrderClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        cancelListener.activity.presenter.cancelOrder(cancelListener.activity.oid);
    }
}
