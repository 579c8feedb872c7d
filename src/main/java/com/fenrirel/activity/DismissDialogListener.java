/*
 * Dialog button handler holding a MoreActivity. A click on any button dismisses the dialog that
 * delivered it.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final MoreActivity activity;

    DismissDialogListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
