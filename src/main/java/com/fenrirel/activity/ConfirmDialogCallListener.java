package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class ConfirmDialogCallListener implements View.OnClickListener {
    final ShareDialogClickListener host;

    private final AlertDialog dialog;

    ConfirmDialogCallListener(ShareDialogClickListener host1, AlertDialog alertdialog) {
        host = host1;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View view) {
    	// Unlike the OK listener, the WeChat share runs unconditionally before the dialog closes.
    	host.activity.shareToWechat();
        dialog.dismiss();
    }
}
