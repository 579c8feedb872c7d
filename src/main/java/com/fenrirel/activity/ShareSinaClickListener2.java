/*
 * Sina Weibo target of the share sheet.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class ShareSinaClickListener2 implements View.OnClickListener{

	final ShareDialogClickListener2 parent;
	private final AlertDialog dialog;
	
	ShareSinaClickListener2(ShareDialogClickListener2 parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Without loaded detail the Weibo dialog is skipped, but the sheet still closes.
		if (parent.activity.bizDetail != null) {
			parent.activity.showSinaShareDialog();
		}
		dialog.dismiss();
	}
}
