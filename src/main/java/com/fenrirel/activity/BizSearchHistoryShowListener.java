/*
 * Shows the search history panel on tap, refreshing its entries first so the list is current when
 * it appears.
 */
package com.fenrirel.activity;

import android.view.View;

class BizSearchHistoryShowListener implements View.OnClickListener {
    
    final BizSearchActivity activity;
    
    BizSearchHistoryShowListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.refreshHistory(false);
        activity.historyView.setVisibility(View.VISIBLE);
    }
    
}
