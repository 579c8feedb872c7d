/*
 * Cancel option of the avatar picker dialog: it dismisses the dialog, and neither the album nor
 * the camera is opened.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissOnlyDialogListener implements View.OnClickListener {

    final AvatarPickClickListener owner;
    private final AlertDialog dialog;

    DismissOnlyDialogListener(AvatarPickClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
