/*
 * Camera choice of the add-record dialog. After dismissing the dialog, it launches the system
 * camera to a timestamped file under StoragePaths.cameraFileDir when external storage is mounted.
 * Otherwise it shows a 1500 slide tip under MainActivity's title bar.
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

class MainActivityCameraClickListener implements View.OnClickListener{
	final MainActivityAddRecordClickListener activity;
	private final AlertDialog dialog;

	MainActivityCameraClickListener(final MainActivityAddRecordClickListener activity, final AlertDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// 判断SD卡可用状态
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			((MainApplication) activity.activity.getApplication()).lastActionTime = System.currentTimeMillis();
			// The file name is built from the lastActionTime just stored on MainApplication, so
			// the shared field and the photo name hold the same millisecond value.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(StoragePaths.cameraFileDir + ((MainApplication) activity.activity.getApplication()).lastActionTime + ".jpg")));
			activity.activity.startActivityForResult(intent, 12579);
		} else {
			SlideTip slideTip = new SlideTip(activity.activity, "请检查内存卡", 1500, activity.activity.getTitleBar());
			slideTip.show();
		}
	}
}
