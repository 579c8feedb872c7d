package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class ConfirmDialogOkListener implements View.OnClickListener {
    final ShareDialogClickListener host;

    private final AlertDialog dialog;

    ConfirmDialogOkListener(ShareDialogClickListener host1, AlertDialog alertdialog) {
        host = host1;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View view) {
        // The Sina dialog opens only once the topic has loaded. The dialog is dismissed either
        // way.
        if (host.activity.topicInfo != null)
            host.activity.showSinaShareDialog();
        dialog.dismiss();
    }
}
