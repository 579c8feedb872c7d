package com.fenrirel.customview.hlistview.widget;

import android.database.DataSetObserver;

/**
 * Lays the HListView out again when its adapter's data change.
 */
class HListDataObserver extends DataSetObserver {

	final HListView listView;

	HListDataObserver(HListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		listView.dataChanged();
	}

	@Override
	public void onInvalidated() {
		listView.dataChanged();
	}
}
