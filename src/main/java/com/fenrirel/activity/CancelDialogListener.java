/*
 * Dialog button handler holding a MyInformationActivity. A click on any button dismisses the
 * dialog that delivered it.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final MyInformationActivity activity;

    CancelDialogListener(MyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
