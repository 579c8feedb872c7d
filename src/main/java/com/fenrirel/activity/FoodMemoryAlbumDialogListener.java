/*
 * Album choice of the food memory picture dialog: it dismisses the dialog and starts AlbumActivity
 * for a result, with select type 0 and the current imageItems in a bundle.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class FoodMemoryAlbumDialogListener implements View.OnClickListener {

    final NewFoodMemoryActivity activity;
    private final AlertDialog dialog;

    FoodMemoryAlbumDialogListener(NewFoodMemoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, AlbumActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", 0);
        bundle.putSerializable("imageItems", (Serializable) activity.imageItems);
        intent.putExtras(bundle);
        // It uses request code 16675, the same code the new-comment album listener uses.
        activity.startActivityForResult(intent, 16675);
    }
}
