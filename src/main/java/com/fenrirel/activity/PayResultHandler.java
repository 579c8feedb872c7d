/*
 * Receives the payment outcome for one order on the order-detail screen and reports it with a
 * sliding tip.
 */
package com.fenrirel.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrirel.customview.SlideTip;
import com.fenrirel.util.AppLogger;
import com.fenrirel.util.PayResult;

class PayResultHandler extends Handler {
	final OrderDetailActivity activity;
	private final String orderId;

	PayResultHandler(OrderDetailActivity pAnonymousOrderDetailActivity, String pOrderId) {
		activity = pAnonymousOrderDetailActivity;
		this.orderId = pOrderId;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only messages with what 1 are handled; their obj must be the result String that
		// PayResult parses.
		if (msg.what == 1) {
			PayResult payResult = new PayResult((String) msg.obj);
			AppLogger.log(null, "----result----" + payResult.getResultStatus());	
			if (payResult != null) {
				// Only status "9000" counts as paid; any other status shows the failure tip with
				// style 1.
				if (payResult.getResultStatus().equals("9000")) {
					new SlideTip(activity, "支付成功！", 1500, activity.getTitleBar()).show().setStyle(0);
					// The order is marked as changed and its details are reloaded by orderId, so
					// the screen shows the new state.
					activity.orderChanged = true;
					activity.presenter.loadOrderDetail(this.orderId);
				} else {
					new SlideTip(activity, "支付失败！", 1500, activity.getTitleBar()).show().setStyle(1);
				}
			} else {
				new SlideTip(activity, "支付失败！", 1500, activity.getTitleBar()).show().setStyle(1);
			}
		}
	}
}
