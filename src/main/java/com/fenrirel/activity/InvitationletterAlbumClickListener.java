/*
 * Album button of the invitation letter photo dialog: it dismisses the dialog, then opens
 * AlbumActivity with selectType 0 and the current selectedImages, and the result comes back under
 * request code 16675.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class InvitationletterAlbumClickListener implements View.OnClickListener{
    /**
     * Reaches the InvitationletterActivity through its own activity field.
     */
    final InvitationletterPhotoClickListener activity;
    private final AlertDialog dialog;

    InvitationletterAlbumClickListener(final InvitationletterPhotoClickListener activity, final AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        Intent intent = new Intent(this.activity.activity,AlbumActivity.class);
        Bundle b = new Bundle();
        b.putInt("selectType", 0);
        // selectedImages must be Serializable, or the cast throws before the album opens.
        b.putSerializable("imageItems", (Serializable) this.activity.activity.selectedImages);
        intent.putExtras(b);
        this.activity.activity.startActivityForResult(intent, 16675);
    }
}
