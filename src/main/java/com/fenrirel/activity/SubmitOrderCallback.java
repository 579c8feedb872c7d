/*
 * Handles the payment result for a new order on the confirmation screen. A message with what 1
 * carries the result String. Status "9000" opens the success screen with the order and its result,
 * and any other status opens the order detail with only the order id. Either way, every activity
 * in the application's activityStack is then finished.
 */
package com.fenrirel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrirel.app.MainApplication;
import com.fenrirel.util.AppLogger;
import com.fenrirel.util.PayResult;

class SubmitOrderCallback extends Handler {
	final OrderMenuConfirmActivity activity;
	private final String orderId;

	SubmitOrderCallback(OrderMenuConfirmActivity pAnonymousOrderMenuActivity, String pOrderId) {
		activity = pAnonymousOrderMenuActivity;
		this.orderId = pOrderId;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			PayResult payResult = new PayResult((String) msg.obj);
			AppLogger.log(null, "----result----" + payResult.getResultStatus());
			if (payResult != null) {
				if (payResult.getResultStatus().equals("9000")) {
					Intent intent = new Intent(activity, OrderMenuConfirmSucessActivity.class);
					Bundle extras = new Bundle();
					extras.putString("oid", this.orderId);
					// The success screen also gets the order and orderResult as Serializable
					// extras, besides the id.
					extras.putSerializable("order", activity.order);
					extras.putSerializable("orderResult", activity.orderResult);
					intent.putExtras(extras);
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent(activity, OrderDetailActivity.class);
					Bundle extras = new Bundle();
					extras.putString("oid", this.orderId);
					intent.putExtras(extras);
					activity.startActivity(intent);
				}
			} else {
				Intent intent = new Intent(activity, OrderDetailActivity.class);
				Bundle extras = new Bundle();
				extras.putString("oid", this.orderId);
				intent.putExtras(extras);
				activity.startActivity(intent);
			}
			// The loop variable hides the field only inside the loop body; the activity in the
			// loop header is still the confirmation screen.
			for (Activity activity : ((MainApplication) activity.getApplication()).activityStack) {
				activity.finish();
			}
		}
	}
}
