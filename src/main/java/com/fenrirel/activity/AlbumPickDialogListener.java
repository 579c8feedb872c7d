/*
 * Handles the album choice of the photo dialog on the new-comment screen. It closes the dialog and
 * starts AlbumActivity for a result with select type 1, the current selection and how many more
 * pictures may be picked.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.fenrirel.models.ImageItem;

import java.io.Serializable;

class AlbumPickDialogListener implements View.OnClickListener {

    final NewCommentActivity activity;
    private final AlertDialog dialog;

    AlbumPickDialogListener(NewCommentActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, AlbumActivity.class);
        int countNeedUpload = 0;
        for (ImageItem item: activity.selectedImages) {
            if (item.imageId.equals("-100")) {
                countNeedUpload ++;
            }
        }
        // Each selected item whose imageId is "-100" lowers the limit. For example, maxPicCount 9
        // with two such items passes maxSelect 7.
        intent.putExtra("maxSelect", activity.maxPicCount - countNeedUpload);
        intent.putExtra("selectType", 1);
        intent.putExtra("imageItems", (Serializable) activity.selectedImages);
        activity.startActivityForResult(intent, 16675);
    }
}
