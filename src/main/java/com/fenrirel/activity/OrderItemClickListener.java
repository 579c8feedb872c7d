/*
 * Opens OrderDetailActivity for a tapped order in the order list, under request code 1, passing
 * the order, its biz and a position value.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.fenrirel.models.Order;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderActivity activity;

    OrderItemClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // The order is read from the adapter at position. The row id, cast to int, is what goes in
        // as "position".
        Order order = ((Order)((Adapter)parent.getAdapter()).getItem(position));
        bundle.putSerializable("order", order);
        bundle.putSerializable("biz", order.getBiz());
        bundle.putInt("position", (int) id);
        intent.putExtras(bundle);
        this.activity.startActivityForResult(intent, 1);
    }
}
