/*
 * On confirm, closes the dialog, asks segmentApi to delete the segment by its fmid and fmsid, and
 * shows a loading dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;

import com.fenrirel.util.DensityUtil;

class SegmentDeleteConfirmListener implements DialogInterface.OnClickListener {
	final SegmentDeleteClickListener listener;

	SegmentDeleteConfirmListener(SegmentDeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		listener.activity.segmentApi.deleteFoodMemory(listener.activity.segment.getFmid(),
				listener.activity.segment.getFmsid());
		// The loading dialog is stored in activity.loadingDialog, replacing any earlier reference.
		listener.activity.loadingDialog = DensityUtil
				.showLoadingDialog(listener.activity);
	}
}
