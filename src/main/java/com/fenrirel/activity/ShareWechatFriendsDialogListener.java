/*
 * Share dialog option on the red envelope detail screen: it calls shareToWechatFriends first, then
 * dismisses the dialog.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class ShareWechatFriendsDialogListener implements View.OnClickListener {

    final MyRedEnvelopeInfoAcitivity activity;
    private final AlertDialog dialog;

    ShareWechatFriendsDialogListener(MyRedEnvelopeInfoAcitivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareToWechatFriends();
        this.dialog.dismiss();
    }
}
