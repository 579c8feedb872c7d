/*
 * Call-button handler for RestuantDetailActivity: an empty phone number shows a 1.5-second tip
 * saying no number was found, otherwise callBiz runs.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.SlideTip;

class CallShopListener implements View.OnClickListener {
	final RestuantDetailActivity activity;

	CallShopListener(RestuantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.biz.getTel().equals("")) {
			new SlideTip(activity, "未找到该商家电话！", 1500, activity.getTitleBar())
					.show().setStyle(1);
		} else {
			activity.callBiz();
		}
	}
}
