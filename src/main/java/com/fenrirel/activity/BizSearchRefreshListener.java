/*
 * Action that reloads the first page of results when run.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class BizSearchRefreshListener implements Action {
    
    final BizSearchActivity activity;
    
    BizSearchRefreshListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchFirstPage();
    }
    
}
