/*
 * Click handler for a row's body text; like the icon handler, it keeps the row position given at
 * bind time and passes it to the list view's expandOrCloseChildView.
 */
package com.fenrirel.cell;

import android.view.View;

import com.fenrirel.customview.ExpandableTextViewListView;

/**
 * 点击正文时展开或收起
 *
 */
class ExpandTextClickListener implements View.OnClickListener {

	private final int childPosition;
	private final ExpandableTextViewListView listView;

	ExpandTextClickListener(ExpandableTextViewListView listView, int childPosition) {
		this.listView = listView;
		this.childPosition = childPosition;
	}
	@Override
	public void onClick(View v) {
		listView.expandOrCloseChildView(childPosition);
	}
}
