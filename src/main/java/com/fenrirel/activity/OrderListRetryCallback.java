package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class OrderListRetryCallback implements OnRefreshLoadMoreListener {

    final MyOrderActivity activity;

    OrderListRetryCallback(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Retries the same page, because pageIndex is left as is, unlike OrderReloadCallback.
        this.activity.orderPresenter.loadOrders(this.activity.pageIndex, this.activity.pageSize);
    }

    /**
     * The empty state needs no action.
     */
    @Override
    public void onEmpty() {

    }
}
