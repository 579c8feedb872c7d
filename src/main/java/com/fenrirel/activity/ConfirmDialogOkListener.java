package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class ConfirmDialogOkListener implements View.OnClickListener {
    final ConfirmDialogLauncher host;

    private final AlertDialog dialog;

    ConfirmDialogOkListener(ConfirmDialogLauncher host1, AlertDialog alertdialog) {
        host = host1;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View view) {
        // handleConfirm runs only when a confirm target is set. The dialog is dismissed either
        // way.
        if (host.activity.confirmTarget != null)
            host.activity.handleConfirm();
        dialog.dismiss();
    }
}
