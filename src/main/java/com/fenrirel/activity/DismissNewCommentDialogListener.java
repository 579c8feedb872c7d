/*
 * Closes the dialog it was built with on click and does nothing else, so the new-comment form
 * keeps what was entered.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissNewCommentDialogListener implements View.OnClickListener {

    final NewCommentActivity activity;
    private final AlertDialog dialog;

    DismissNewCommentDialogListener(NewCommentActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
