/*
 * WeChat chat target: calls shareWechat on the detail activity with no precondition, then closes
 * the share sheet.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class ShareWeixinClickListener2 implements View.OnClickListener {

	final ShareDialogClickListener2 parent;
	private final AlertDialog dialog;
	
	ShareWeixinClickListener2(ShareDialogClickListener2 parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.shareWechat();
		dialog.dismiss();
	}
}
