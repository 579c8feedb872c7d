/*
 * Applies the dialog's choices. Both check box states and the pending minCost become filterOpen,
 * filterDiscount and sortType, then the first page reloads and the dialog closes.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

class BizSearchFilterSubmitListener implements View.OnClickListener {
    
    final BizSearchFilterClickListener filterClickListener;
    private final CheckBox isBookBox;
    private final CheckBox specialShopsBox;
    private final AlertDialog filterDialog;
    
    BizSearchFilterSubmitListener(final BizSearchFilterClickListener filterClickListener, final CheckBox isBookBox, final CheckBox specialShopsBox, final AlertDialog filterDialog) {
        this.filterClickListener = filterClickListener;
        this.isBookBox = isBookBox;
        this.specialShopsBox = specialShopsBox;
        this.filterDialog = filterDialog;
    }

    @Override
    public void onClick(final View v) {
        filterClickListener.activity.filterOpen = isBookBox.isChecked();
        filterClickListener.activity.filterDiscount = specialShopsBox.isChecked();
        // Submitting without picking a sort keeps the old sort, because minCost was set from
        // sortType when the dialog opened.
        filterClickListener.activity.sortType = filterClickListener.activity.minCost;

        filterClickListener.activity.searchFirstPage();

        filterDialog.dismiss();
    }

}
