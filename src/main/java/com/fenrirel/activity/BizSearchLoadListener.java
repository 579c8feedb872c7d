package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

/**
 * Load-more prompt: confirming fetches the next page. Cancelling does nothing.
 */
class BizSearchLoadListener implements OnRefreshLoadMoreListener {
    
    final BizSearchActivity activity;
    
    BizSearchLoadListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        activity.loadNextPage();
    }
    
}
