package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class ConfirmDialogCallListener implements View.OnClickListener {
    final ConfirmDialogLauncher host;

    private final AlertDialog dialog;

    ConfirmDialogCallListener(ConfirmDialogLauncher host1, AlertDialog alertdialog) {
        host = host1;
        dialog = alertdialog;
    }

    @Override
    public void onClick(View view) {
    	// Unlike the OK listener, handleCall runs unconditionally before the dialog closes.
    	host.activity.handleCall();
        dialog.dismiss();
    }
}
