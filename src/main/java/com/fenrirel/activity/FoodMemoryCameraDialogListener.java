/*
 * Camera choice of the food memory picture dialog. It dismisses the dialog, then checks external
 * storage. When storage is mounted, it starts the image capture intent for a result with request
 * code 12579 and a file output. Otherwise it shows a tip over the title bar instead.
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

class FoodMemoryCameraDialogListener implements View.OnClickListener {

    final NewFoodMemoryActivity activity;
    private final AlertDialog dialog;

    FoodMemoryCameraDialogListener(NewFoodMemoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {//判断内存卡是否可用，可用的话就进行储存
            ((MainApplication)activity.getApplicationContext()).lastActionTime =
                    System.currentTimeMillis();
            // The output path is cameraFileDir, then the timestamp, then ".jpg"; for example, a
            // lastActionTime of 1000 gives cameraFileDir followed by "1000.jpg".
            intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(StoragePaths.cameraFileDir
                            + ((MainApplication) activity.getApplicationContext()).lastActionTime
                            + ".jpg")));
            //通过时间戳给文件命名
            activity.startActivityForResult(intent, 12579);//跳转
        } else {
            new SlideTip(activity, "请检查内存卡", 1500,
                    activity.getTitleBar()).show();
        }
    }
}
