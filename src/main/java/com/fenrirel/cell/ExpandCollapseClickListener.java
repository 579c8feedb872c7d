/*
 * Click handler for a row's expand/collapse icon: it captures the row position at bind time and
 * hands it to the list view's expandOrCloseChildView on each click.
 */
package com.fenrirel.cell;

import android.view.View;

import com.fenrirel.customview.ExpandableTextViewListView;

/**
 * 点击展开收起图标时展开或收起
 *
 */
class ExpandCollapseClickListener implements View.OnClickListener {

	private final int childPosition;
	private final ExpandableTextViewListView listView;

	ExpandCollapseClickListener(ExpandableTextViewListView listView, int childPosition) {
		this.listView = listView;
		this.childPosition = childPosition;
	}
	@Override
	public void onClick(View v) {
		listView.expandOrCloseChildView(childPosition);
	}
}
