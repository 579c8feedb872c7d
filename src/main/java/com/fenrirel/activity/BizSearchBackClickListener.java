/*
 * Back handler for BizSearchActivity: when the history view is showing and there are results
 * behind it, it hides the history and the soft keyboard; otherwise it finishes the activity.
 */
package com.fenrirel.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class BizSearchBackClickListener implements View.OnClickListener {
	final BizSearchActivity activity;

	BizSearchBackClickListener(BizSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With an empty bizList there is nothing behind the history to return to, so the tap exits
		// instead.
		if (activity.historyView.isShown() && !activity.bizList.isEmpty()) {
			activity.historyView.setVisibility(View.GONE);
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
		} else {
			activity.finish();
		}
	}
}
