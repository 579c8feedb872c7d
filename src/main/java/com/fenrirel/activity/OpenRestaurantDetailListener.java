/*
 * Opens RestuantDetailActivity for the restaurant of the order on the detail screen, passing the
 * restaurant's bid and the biz object itself.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenRestaurantDetailListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OpenRestaurantDetailListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Until the order has been set, clicks do nothing.
        if (activity.order != null) {
            Intent intent = new Intent(activity, RestuantDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("bid", activity.order.getBiz().getBid());
            bundle.putSerializable("biz", activity.order.getBiz());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
