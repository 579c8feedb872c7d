/*
 * Asks for confirmation before deleting the current food-memory segment, routing OK to
 * SegmentDeleteConfirmListener and Cancel to SegmentDeleteCancelListener; the title and message
 * ask about deleting the current segment.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;

class SegmentDeleteClickListener implements View.OnClickListener {
	final SubmitSegmentActivity activity;

	SegmentDeleteClickListener(SubmitSegmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setTitle("删除食记片段");
		builder.setMessage("确定删除当前食记片段?");
		builder.setPositiveButton("确定", new SegmentDeleteConfirmListener(this));
		builder.setNegativeButton("取消", new SegmentDeleteCancelListener(this));
		CustomDialog dialog = builder.create();
		// Taps outside the dialog leave it open.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
}
