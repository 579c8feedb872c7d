/*
 * Cancel choice of the add-record dialog: a click dismisses the dialog without opening the camera
 * or the album.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.View;

class MainActivityDialogCancelListener implements View.OnClickListener{
	final MainActivityAddRecordClickListener activity;
	private final AlertDialog dialog;

	MainActivityDialogCancelListener(final MainActivityAddRecordClickListener activity, final AlertDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
