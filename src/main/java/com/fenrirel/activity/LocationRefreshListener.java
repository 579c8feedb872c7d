package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class LocationRefreshListener implements OnRefreshLoadMoreListener {
	final SelectFoodMemoryLocation activity;

	LocationRefreshListener(SelectFoodMemoryLocation activity) {
		this.activity = activity;
	}

	@Override
	public void reloadData() {
		// Refresh calls startLocation; cancelling a refresh does nothing.
		activity.startLocation();
	}

	@Override
	public void onCancel() {
	}
}
