/*
 * Touch listener that closes the condition panel on every touch event, moves included, and stops
 * the touched view from handling the event any further.
 */
package com.fenrirel.activity;

import android.view.MotionEvent;
import android.view.View;

class BizSearchTouchListener implements View.OnTouchListener {
	final BizSearchActivity activity;

	BizSearchTouchListener(BizSearchActivity activity) {
		this.activity = activity;
	}

	// 消费所有触摸事件
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		activity.hideConditionPanel();
		return true;
	}
}
