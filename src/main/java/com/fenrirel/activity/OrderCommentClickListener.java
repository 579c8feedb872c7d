/*
 * Handles the comment-or-pay button of the order detail screen. The order's showcomment flag
 * decides between opening NewCommentActivity and paying through the presenter.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OrderCommentClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderCommentClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A showcomment of "1" opens the comment form under request 1001; any other value pays the order
        // with type "2" instead.
        if (activity.order.getShowcomment().equals("1")) {
            //点击评论
            Intent intent = new Intent(activity, NewCommentActivity.class);
            Bundle bundle = new Bundle();
            // The comment screen gets the order, its biz, the oid and the commenttip text in a
            // single bundle.
            bundle.putSerializable("order", activity.order);
            bundle.putSerializable("biz", activity.order.getBiz());
            bundle.putString("oid", activity.oid);
            bundle.putString("commenttip", activity.order.getCommenttip());
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1001);
        } else {
            activity.presenter.payOrder(activity.oid, "2");
        }
    }
}
