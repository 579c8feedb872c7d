package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class RedEnvelopesReloadCallback implements OnRefreshLoadMoreListener {

    final MyRedEnvelopesAcitivity activity;

    RedEnvelopesReloadCallback(MyRedEnvelopesAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Loading more reruns loadMore instead of making a direct list request.
        this.activity.loadMore();
    }

    /**
     * Pull-to-refresh is off for this list, so there is nothing to do.
     */
    @Override
    public void onRefresh() {

    }
}
