/*
 * Add-record button on the main screen. When DensityUtil.checkLogin passes, it shows a bottom
 * dialog offering camera, album and cancel. Each button gets a listener holding this object and
 * the dialog, so that listener can dismiss the dialog and reach MainActivity through this object's
 * activity field.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.fenrirel.R;
import com.fenrirel.util.DensityUtil;

class MainActivityAddRecordClickListener implements View.OnClickListener {
    final MainActivity activity;

	MainActivityAddRecordClickListener(final MainActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		if (DensityUtil.checkLogin((Context) activity)) {
			// 提示选择
			final AlertDialog myDialog = new AlertDialog.Builder(activity).create();
			// show() comes before setContentView because an AlertDialog installs its own layout
			// the first time it is shown and would replace content set earlier.
			myDialog.show();

			final View dialog = LayoutInflater.from(activity).inflate( R.layout.newrecord_dialog_layout, null);
			Button buttonCamera = (Button) dialog.findViewById(R.id.item_popupwindows_camera);
			Button buttonLocalPhoto = (Button) dialog.findViewById(R.id.item_popupwindows_localPhoto);
			Button buttonCancel = (Button) dialog.findViewById(R.id.item_popupwindows_cancel);
			
			buttonCamera.setVisibility(View.VISIBLE);
			buttonLocalPhoto.setVisibility(View.VISIBLE);
			buttonCancel.setVisibility(View.VISIBLE);

			buttonLocalPhoto.setOnClickListener(new MainActivityAlbumClickListener(this, myDialog));

			buttonCamera.setOnClickListener(new MainActivityCameraClickListener(this, myDialog));

			buttonCancel.setOnClickListener(new MainActivityDialogCancelListener(this, myDialog));
			myDialog.setContentView(dialog);

			// The dialog is sized to the full display width and the dp2px height for 144, and
			// pinned to the bottom with a slide animation style.
			Window window = myDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams params = window.getAttributes();
			params.height = DensityUtil.dp2px(activity, 144.0F);
			params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
			window.setAttributes(params);
			window.setWindowAnimations(R.style.dialogAminbuttom);
		}
	}
}
