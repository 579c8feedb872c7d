/*
 * Second click handler for RestuantDetailActivity; it also just calls bookOnline on the activity.
 */
package com.fenrirel.activity;

import android.view.View;

class ShareClickListener2 implements View.OnClickListener {
	final RestuantDetailActivity activity;

	ShareClickListener2(RestuantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bookOnline();
	}
}
