package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.fenrirel.app.StoragePaths;
import com.fenrirel.customview.SlideTip;

import java.io.File;

/**
 * Camera button of the comment photo dialog: the camera writes into a file named after the current
 * time, whose path the activity keeps in cameraImagePath for the 12579 result.
 */
class PhotoCameraClickListener implements View.OnClickListener {

    final NewCommentActivity activity;
    private final AlertDialog dialog;

    PhotoCameraClickListener(NewCommentActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            activity.cameraImagePath = StoragePaths.cameraFileDir + System.currentTimeMillis() + ".jpg";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.cameraImagePath)));
            activity.startActivityForResult(intent, 12579);
        } else {
            new SlideTip(activity, "请检查内存卡", 1500, activity.getTitleBar()).show();
        }
    }
}
