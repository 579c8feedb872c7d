/*
 * Dismisses the dialog it is attached to when the button is pressed, and changes no activity
 * state.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class QuickBookPhoneDialogCloseListener implements DialogInterface.OnClickListener {
    final QuickBookBizDetailActivity activity;

    QuickBookPhoneDialogCloseListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
