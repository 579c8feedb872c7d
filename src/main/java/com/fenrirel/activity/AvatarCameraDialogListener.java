/*
 * Camera option of the avatar picker dialog: it asks the owning listener's activity to open the
 * avatar camera, then dismisses the dialog it holds.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class AvatarCameraDialogListener implements View.OnClickListener {

    final AvatarPickClickListener owner;
    private final AlertDialog dialog;

    AvatarCameraDialogListener(AvatarPickClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.openAvatarCamera();
        this.dialog.dismiss();
    }
}
