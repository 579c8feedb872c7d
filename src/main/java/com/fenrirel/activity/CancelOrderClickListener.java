/*
 * Cancel button on the order detail screen: it builds a CustomDialog through DialogBuilder, with
 * confirm and dismiss listeners that both point back here, and shows it.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;

class CancelOrderClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    CancelOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle("取消");
        // The message depends on the order's showcancel flag: "1" picks the first message and any
        // other value picks the second.
        if (activity.order.getShowcancel().equals("1")) {
            builder.setMessage("取消订单，是否确认？");
        } else {
            builder.setMessage("您未去餐厅用餐，是否确认？");
        }
        builder.setPositiveButton("确定", new ConfirmCancelOrderListener(this));
        builder.setNegativeButton("取消", new DismissCancelOrderListener(this));
        final CustomDialog dialog = builder.create();
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
