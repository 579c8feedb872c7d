/*
 * Cancel button of the delete-segment dialog built by SegmentDeleteClickListener; it only
 * dismisses the dialog and leaves the segment untouched.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

class SegmentDeleteCancelListener implements DialogInterface.OnClickListener {
	final SegmentDeleteClickListener listener;

	SegmentDeleteCancelListener(SegmentDeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
