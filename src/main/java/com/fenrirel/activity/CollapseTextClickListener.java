/*
 * Toggles the recommend-reason text; the same call both expands and collapses it.
 */
package com.fenrirel.activity;

import android.view.View;

class CollapseTextClickListener implements View.OnClickListener{

	final RestuantDetailActivity activity;
	
	CollapseTextClickListener(RestuantDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.recommendReasonText.toggleExpandTextView();
	}
}
