/*
 * Click handler that closes RestuantDetailActivity by calling finish; no result is set here.
 */
package com.fenrirel.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final RestuantDetailActivity activity;

	FinishClickListener(RestuantDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
