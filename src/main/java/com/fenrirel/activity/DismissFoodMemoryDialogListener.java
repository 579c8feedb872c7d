/*
 * Closes the dialog it was built with on click and does nothing else, so the food memory screen
 * keeps its state.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissFoodMemoryDialogListener implements View.OnClickListener {

    final NewFoodMemoryActivity activity;
    private final AlertDialog dialog;

    DismissFoodMemoryDialogListener(NewFoodMemoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
