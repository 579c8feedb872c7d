package com.fenrirel.customview;

import android.view.View;

/**
 * Takes taps on the loading view, so they do not reach the list below it.
 */
class LoadingViewClickListener implements View.OnClickListener {

	final ListViewEmptyView emptyView;

	LoadingViewClickListener(ListViewEmptyView emptyView) {
		this.emptyView = emptyView;
	}

	public void onClick(View v) {
	}
}
