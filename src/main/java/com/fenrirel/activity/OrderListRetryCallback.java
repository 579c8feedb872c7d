package com.fenrirel.activity;

import com.fenrirel.customview.OnRefreshLoadMoreListener;

class OrderListRetryCallback implements OnRefreshLoadMoreListener {

    final MyOrderActivity activity;

    OrderListRetryCallback(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Retries the same page, because pageIndex is left as is, unlike OrderReloadCallback.
        this.activity.orderPresenter.loadBookOrders(this.activity.pageIndex, this.activity.pageSize);
    }

    /**
     * Pull-to-refresh is off for this list, so there is nothing to do.
     */
    @Override
    public void onRefresh() {

    }
}
