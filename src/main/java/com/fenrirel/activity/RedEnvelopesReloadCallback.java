package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class RedEnvelopesReloadCallback implements OnRefreshLoadMoreListener {

    final MyRedEnvelopesAcitivity activity;

    RedEnvelopesReloadCallback(MyRedEnvelopesAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Retry reruns startLocation instead of making a direct list request.
        this.activity.startLocation();
    }

    /**
     * The empty state needs no action.
     */
    @Override
    public void onEmpty() {

    }
}
