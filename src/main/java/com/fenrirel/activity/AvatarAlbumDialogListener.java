/*
 * Album option of the avatar picker dialog: it asks the owning listener's activity to open the
 * avatar album, then dismisses the dialog.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class AvatarAlbumDialogListener implements View.OnClickListener {

    final AvatarPickClickListener owner;
    private final AlertDialog dialog;

    AvatarAlbumDialogListener(AvatarPickClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.openAvatarAlbum();
        this.dialog.dismiss();
    }
}
