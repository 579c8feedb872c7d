/*
 * Confirm-button handler for an unbind dialog. It keeps the userId and accessToken that were
 * chosen when the dialog was built.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class UnbindConfirmListener implements DialogInterface.OnClickListener {

    final MyInformationActivity activity;
    private final String userId;
    private final String accessToken;

    UnbindConfirmListener(MyInformationActivity activity, String userId, String accessToken) {
        this.activity = activity;
        this.userId = userId;
        this.accessToken = accessToken;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed first. Then accountPresenter.unbindOauth runs with the stored
        // pair and the fixed tag getLoginunbindoauth.
        dialogInterface.dismiss();
        activity.accountPresenter.unbindOauth(userId,accessToken,"getLoginunbindoauth");
    }
}
