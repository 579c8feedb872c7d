/*
 * Commits the filter dialog's pending choices into the shared fragment state, reloads the list and
 * closes the dialog. FilterDialogClickListener builds a new dialog and new checkboxes on each open
 * and passes them in here.
 */
package com.fenrirel.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

class ApplyFilterClickListener
implements View.OnClickListener
{
    ApplyFilterClickListener(FilterDialogClickListener filterDialogClickListener, CheckBox checkBox, CheckBox checkBox2, AlertDialog alertDialog) {
        this.filterListener = filterDialogClickListener;
        this.bookableCheckBox = checkBox;
        this.specialShopsCheckBox = checkBox2;
        this.dialog = alertDialog;
    }

    @Override
	public void onClick(View view) {
        this.filterListener.fragment.isFavorable = this.bookableCheckBox.isChecked();
        this.filterListener.fragment.isDelivery = this.specialShopsCheckBox.isChecked();
        // Only this step turns the pending grid choice into the committed sort. Cancelling leaves
        // sortType unchanged.
        this.filterListener.fragment.sortType = this.filterListener.fragment.selectedIndex;
        this.filterListener.fragment.reloadRestaurants();
        this.dialog.dismiss();
    }
	final FilterDialogClickListener filterListener;
	private final CheckBox bookableCheckBox;
	private final CheckBox specialShopsCheckBox;
	private final AlertDialog dialog;
}
