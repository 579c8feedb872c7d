/*
 * OK-button handler for the share-text dialog: rejects over-length or blank input with a
 * 1.5-second tip, and otherwise shares the trimmed text.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fenrirel.customview.SlideTip;

class InputDialogOkListener implements DialogInterface.OnClickListener {
	final RestuantDetailActivity activity;
	private final EditText input;

	InputDialogOkListener(RestuantDetailActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A negative maxWeiboLength gets the over-140-character tip; dismiss runs only after a
		// successful share.
		if (activity.maxWeiboLength < 0) {
			new SlideTip(activity, "内容不能超过140字！", 1500, activity.getTitleBar())
					.setStyle(1).show();
		} else {
			String text = input.getText().toString().trim();
			if (text.equals("")) {
				new SlideTip(activity, "内容不能为空！", 1500, activity.getTitleBar())
						.setStyle(1).show();
			} else {
				activity.shareText(text, "");
				dialog.dismiss();
			}
		}

	}
};
