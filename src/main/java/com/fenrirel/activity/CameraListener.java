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
 * Closes the photo-source dialog and launches the camera, writing to a new file whose path is kept
 * in picTempPath for the 12579 result.
 */
class CameraListener implements View.OnClickListener {

    final SubmitSegmentActivity activity;

    private final AlertDialog dialog;

    CameraListener(SubmitSegmentActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            activity.picTempPath = StoragePaths.cameraFileDir + System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.picTempPath)));
            activity.startActivityForResult(intent, 12579);
        } else {
            new SlideTip(activity, "请检查内存卡", 1500, activity.getTitleBar()).show();
        }
    }
}
