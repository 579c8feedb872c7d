/*
 * Closes the photo-source dialog and opens AlbumActivity for a result with request code 16675,
 * passing selectType 1 and a maxSelect cap of 4 pictures.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class FoodRecordDetailAlbumClickListener implements View.OnClickListener {

    final FoodRecordDetailActivity activity;

    private final android.app.AlertDialog dialog;

    FoodRecordDetailAlbumClickListener(FoodRecordDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", 1);
        bundle.putInt("maxSelect", 4);

        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 16675);
    }

}
