/*
 * Closes the filter dialog without writing anything back, so sortType and both checkbox flags keep
 * their committed values. The next open resets selectedIndex.
 */
package com.fenrirel.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener
implements View.OnClickListener {
	DismissDialogClickListener(FilterDialogClickListener filterDialogClickListener, AlertDialog alertDialog) {
		this.filterListener = filterDialogClickListener;
		this.dialog = alertDialog;
	}
	
	@Override
	public void onClick(View view) {
        this.dialog.dismiss();
    }
	final FilterDialogClickListener filterListener;
	private final AlertDialog dialog;
}
