package com.fenrirel.activity;

import android.view.View;

	/**
	 * Collapses the whole search history area, dropping its entries, then calls clearSearchHistory on the
	 * activity.
	 */
	class HideResultsListener implements View.OnClickListener {

		final QuickBookSearchActivity activity;

		HideResultsListener(QuickBookSearchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.clearSearchHistoryView.setVisibility(View.GONE);
			activity.searchHistoryLayout.removeAllViews();
			activity.searchHistoryLayout.setVisibility(View.GONE);
			activity.searchHistoryTitle.setVisibility(View.GONE);
			activity.clearSearchHistory();
		}
	}
