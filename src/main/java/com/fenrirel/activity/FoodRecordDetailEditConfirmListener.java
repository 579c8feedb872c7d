/*
 * Handles the confirm button of the Weibo share text dialog. It shows a tip and keeps the dialog
 * open when the activity's textCount is below zero, which the tip reports as over 140 characters.
 * It does the same when the trimmed text is empty. Otherwise it calls shareToWeibo with the text
 * and an empty second argument, then closes the dialog.
 */
package com.fenrirel.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fenrirel.customview.SlideTip;

class FoodRecordDetailEditConfirmListener implements DialogInterface.OnClickListener {

    final FoodRecordDetailActivity activity;

    private final EditText editText;

    FoodRecordDetailEditConfirmListener(FoodRecordDetailActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.textCount < 0) {
            new SlideTip(activity, "内容不能超过140字！", 1500, activity.getTitleBar()).setStyle(1).show();
        } else {
            String content = editText.getText().toString().trim();
            if (content.equals("")) {
                new SlideTip(activity, "内容不能为空！", 1500, activity.getTitleBar()).setStyle(1).show();
            } else {
                activity.shareToWeibo(content, "");
                dialog.dismiss();
            }
        }
    }

}
