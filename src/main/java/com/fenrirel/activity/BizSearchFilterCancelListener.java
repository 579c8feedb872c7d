/*
 * Closes the sort-and-filter dialog without applying anything. sortType, filterOpen and
 * filterDiscount keep their applied values, and minCost is set again from sortType the next time
 * the dialog opens.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class BizSearchFilterCancelListener implements View.OnClickListener {
    
    final BizSearchFilterClickListener filterClickListener;
    private final AlertDialog filterDialog;
    
    BizSearchFilterCancelListener(final BizSearchFilterClickListener filterClickListener, final AlertDialog filterDialog) {
        this.filterClickListener = filterClickListener;
        this.filterDialog = filterDialog;
    }

    @Override
    public void onClick(final View v) {
        filterDialog.dismiss();
    }
    
}
