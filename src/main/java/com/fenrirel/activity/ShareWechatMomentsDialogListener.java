/*
 * Share dialog option on the red envelope detail screen: it calls shareToWechatMoments first, then
 * dismisses the dialog.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class ShareWechatMomentsDialogListener implements View.OnClickListener {

    final MyRedEnvelopeInfoAcitivity activity;
    private final AlertDialog dialog;

    ShareWechatMomentsDialogListener(MyRedEnvelopeInfoAcitivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareToWechatMoments();
        this.dialog.dismiss();
    }
}
