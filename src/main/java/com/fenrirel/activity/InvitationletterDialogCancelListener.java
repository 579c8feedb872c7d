/*
 * Cancel button of the invitation letter photo dialog: a click dismisses the dialog without
 * starting the camera or the album.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class InvitationletterDialogCancelListener implements View.OnClickListener{
    final InvitationletterPhotoClickListener activity;
    private final AlertDialog dialog;

    InvitationletterDialogCancelListener(final InvitationletterPhotoClickListener activity, final AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
