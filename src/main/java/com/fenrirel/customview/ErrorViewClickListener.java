package com.fenrirel.customview;

import android.view.View;

/**
 * A tap on the error view asks the owner to load again, through the reload listener set on the
 * ListViewEmptyView.
 */
class ErrorViewClickListener implements View.OnClickListener {

	final ListViewEmptyView emptyView;

	ErrorViewClickListener(ListViewEmptyView emptyView) {
		this.emptyView = emptyView;
	}

	public void onClick(View v) {
		if (emptyView.reloadListener != null) {
			emptyView.reloadListener.run();
		}
	}
}
