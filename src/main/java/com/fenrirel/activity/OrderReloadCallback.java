/*
 * Retry action for the order list: it resets pageIndex to 0 and reloads the first page of book
 * orders with the current pageSize.
 */
package com.fenrirel.activity;

import com.fenrirel.customview.Action;

class OrderReloadCallback implements Action {

    final MyOrderActivity activity;

    OrderReloadCallback(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.pageIndex = 0;
        this.activity.orderPresenter.loadBookOrders(this.activity.pageIndex, this.activity.pageSize);
    }
}
