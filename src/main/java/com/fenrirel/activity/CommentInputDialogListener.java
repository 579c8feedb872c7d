/*
 * Checks the text typed for a Sina Weibo share before sending it. A tip is shown, and nothing is
 * sent, when the text is too long or empty.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fenrirel.customview.SlideTip;

class CommentInputDialogListener implements DialogInterface.OnClickListener{

	final AdsBizActivity activity;
	private final EditText input;
	
	CommentInputDialogListener(AdsBizActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A negative sinaMaxLength means the text is over the limit; the check comes before the
		// text is read.
		if (activity.sinaMaxLength < 0) {
			new SlideTip(activity, "内容不能超过140字！",
					1500, activity.getTitleBar()).setStyle(1).show();
		} else {
			String inputText = input.getText().toString().trim();
			// The input is trimmed first, so whitespace-only text counts as empty.
			if("".equals(inputText)) {
				new SlideTip(activity, "内容不能为空！",
						1500, activity.getTitleBar()).setStyle(1).show();
			} else {
				// The second argument is passed as an empty string, and dismiss() is reached only
				// on this path.
				activity.shareToSinaWeibo(inputText,"");
				dialog.dismiss();
			}
		}
	}

}
