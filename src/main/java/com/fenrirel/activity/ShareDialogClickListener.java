/*
 * Shows a share sheet at the bottom of the ad screen with three targets. Each target is wired to
 * its own listener, which receives this listener and the dialog.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenrirel.R;

class ShareDialogClickListener implements View.OnClickListener {
	final AdsBizActivity activity;
	
	ShareDialogClickListener(
			AdsBizActivity pAnonymousAdsBizActivity) {
		activity = pAnonymousAdsBizActivity;
	}
	public void onClick(View v) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setCanceledOnTouchOutside(true);
		// The dialog is shown before the custom layout is set, because AlertDialog installs its
		// own content when first shown and would replace a layout set earlier.
		dialog.show();
		View v1 = LayoutInflater.from(activity).inflate(
				R.layout.share_dialog, null);
		// 将布局设置给Dialog
		dialog.setContentView(v1);
		View sina = v1.findViewById(R.id.share_sina_view);
		View wx = v1.findViewById(R.id.share_wx_view);
		View wxcircle = v1.findViewById(R.id.share_wxcircle_view);

		sina.setOnClickListener(new  ConfirmDialogOkListener(this,dialog));
		wx.setOnClickListener(new ConfirmDialogCallListener(this,dialog));
		wxcircle.setOnClickListener(new ConfirmDialogListener(this,dialog));

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		// The sheet is one fifth of the display height and its full width; for example, 384 by
		// 1080 pixels on a 1920 by 1080 display.
		lp.height = activity.getWindowManager().getDefaultDisplay().getHeight() * 1 / 5;
		lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.dialogAminbuttom);

	}
	 
}
