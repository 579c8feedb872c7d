/*
 * Click listener holding a ListViewEmptyView; its onClick is empty, so taps do nothing.
 */
package com.fenrirel.customview;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {

	final ListViewEmptyView emptyView;

	EmptyViewClickListener(ListViewEmptyView emptyView) {
		this.emptyView = emptyView;
	}

	public void onClick(View v) {
	}
}
