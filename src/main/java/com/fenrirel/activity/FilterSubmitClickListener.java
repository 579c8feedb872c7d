/*
 * Commits the filter dialog: on submit, the checkbox states and the pending sort index are copied
 * into the activity, the list is refreshed and the dialog is closed.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

class FilterSubmitClickListener implements View.OnClickListener{

	final FilterDialogClickListener parent;
	private final CheckBox bookCheckBox;
	private final CheckBox specialCheckBox;
	private final AlertDialog dialog;
	
	FilterSubmitClickListener(FilterDialogClickListener parent, CheckBox bookCheckBox, CheckBox specialCheckBox, AlertDialog dialog) {
		this.parent = parent;
		this.bookCheckBox = bookCheckBox;
		this.specialCheckBox = specialCheckBox;
		this.dialog = dialog;
		// Any dismissal rolls sortType back to categoryType, dropping an uncommitted pick; after a
		// submit the two are already equal, so nothing changes.
		this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				FilterSubmitClickListener.this.parent.activity.sortType = FilterSubmitClickListener.this.parent.activity.categoryType;
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.filterOpenNow = bookCheckBox.isChecked();
		parent.activity.filterTakeout = specialCheckBox.isChecked();
		// This must come before dismiss() below; otherwise the dismiss listener would reset
		// sortType before it is committed.
		parent.activity.categoryType = parent.activity.sortType;
		parent.activity.refreshBizList();
		dialog.dismiss();
	}
}
