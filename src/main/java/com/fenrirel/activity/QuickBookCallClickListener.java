package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.SlideTip;

class QuickBookCallClickListener implements View.OnClickListener {
    final QuickBookBizDetailActivity activity;

    QuickBookCallClickListener(QuickBookBizDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // getTel() must not be null, or equals throws. An empty number shows a tip; otherwise
        // showCallDialog runs.
        if(activity.biz.getTel().equals("")) {
			SlideTip slideTip = new SlideTip(activity, "\u672A\u627E\u5230\u8BE5\u5546\u5BB6\u7535\u8BDD\uFF01", 1500, activity.getTitleBar());
			slideTip.show().setStyle(1);
        } else {
            activity.showCallDialog();
        }
    }
}
