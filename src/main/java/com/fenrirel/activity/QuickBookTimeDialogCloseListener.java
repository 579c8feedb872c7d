/*
 * Dismisses the time dialog when its button is pressed, and changes no activity state.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class QuickBookTimeDialogCloseListener implements DialogInterface.OnClickListener {
    final QuickBookBizDetailActivity activity;

    QuickBookTimeDialogCloseListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
