/*
 * Toggles the recommend-reason text, making the same call as the collapse listener.
 */
package com.fenrirel.activity;

import android.view.View;

class ExpandTextClickListener implements View.OnClickListener{

	final RestuantDetailActivity activity;
	
	ExpandTextClickListener(RestuantDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.recommendReasonText.toggleExpandTextView();
	}
}
