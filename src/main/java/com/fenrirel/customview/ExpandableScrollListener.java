package com.fenrirel.customview;

import android.view.View;
import android.widget.AbsListView;

/**
 * Rows are reused while the list scrolls: every visible row that is not the opened one is closed
 * again, so only the opened position shows its full text.
 */
class ExpandableScrollListener implements AbsListView.OnScrollListener {

	final ExpandableTextViewListView listView;

	ExpandableScrollListener(ExpandableTextViewListView listView) {
		this.listView = listView;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int first = listView.getFirstVisiblePosition();
		for (int i = 0; i < listView.getChildCount(); i++) {
			if (first + i == listView.getOpenedChildViewPosition()) {
				continue;
			}
			View child = listView.getChildAt(i);
			ExpandableTextView textView = (ExpandableTextView) child
					.findViewWithTag(ExpandableTextView.class.getName());
			if (textView != null && !textView.getIsClosed()) {
				textView.toggleExpandTextView();
			}
		}
	}
}
