/*
 * WeChat Moments target: calls shareWechatMoments on the detail activity with no precondition,
 * then closes the share sheet.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class ShareWeixinCircleClickListener2 implements View.OnClickListener {

	final ShareDialogClickListener2 parent;
	private final AlertDialog dialog;
	
	ShareWeixinCircleClickListener2(ShareDialogClickListener2 parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.shareWechatMoments();
		dialog.dismiss();
	}
}
