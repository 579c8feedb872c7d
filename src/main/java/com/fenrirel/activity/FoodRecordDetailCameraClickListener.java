/*
 * Closes the photo-source dialog and launches the system camera to take a picture into a file.
 * When external storage is not mounted, it shows a tip asking the user to check the memory card
 * instead.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.fenrirel.app.MainApplication;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.customview.SlideTip;

import java.io.File;

class FoodRecordDetailCameraClickListener implements View.OnClickListener {

    final FoodRecordDetailActivity activity;

    private final AlertDialog dialog;

    FoodRecordDetailCameraClickListener(FoodRecordDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ((MainApplication) activity.getApplication()).lastActionTime = System.currentTimeMillis();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(StoragePaths.cameraFileDir + ((MainApplication) activity.getApplication()).lastActionTime + ".jpg")));
            // The result comes back to the activity with request code 12579.
            activity.startActivityForResult(intent, 12579);
        } else {
            new SlideTip(activity, "请检查内存卡", 1500, activity.getTitleBar()).show();
        }
    }

}
