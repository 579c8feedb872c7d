/*
 * Camera button of the invitation letter photo dialog. It dismisses the dialog. If external
 * storage is mounted, it launches the system camera to write a timestamped file whose path is kept
 * in tempPicPath; otherwise it shows a slide tip under the title bar for 1500.
 */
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

class InvitationletterCameraClickListener implements View.OnClickListener{
    final InvitationletterPhotoClickListener activity;
    private final AlertDialog dialog;

    InvitationletterCameraClickListener(final InvitationletterPhotoClickListener activity, final AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 判断SD卡可用状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Saved on the activity before launch because, with EXTRA_OUTPUT set, the camera does
            // not return the file path in its result.
            activity.activity.tempPicPath = StoragePaths.cameraFileDir + System.currentTimeMillis() + ".jpg";

            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.activity.tempPicPath)));
            activity.activity.startActivityForResult(intent, 12579);
        } else {
            SlideTip slideTip = new SlideTip(activity.activity, "请检查内存卡", 1500, activity.activity.getTitleBar());
            slideTip.show();
        }
    }
}
