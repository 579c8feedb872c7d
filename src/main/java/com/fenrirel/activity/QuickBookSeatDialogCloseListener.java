/*
 * Dismisses the seat dialog when its button is pressed, and changes no activity state.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class QuickBookSeatDialogCloseListener implements DialogInterface.OnClickListener {
    final QuickBookBizDetailActivity activity;

    QuickBookSeatDialogCloseListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
