package com.fenrirel.util;

import android.app.Activity;
import android.os.Handler;

/**
 * Pays an order through the payment service and posts the outcome to the handler: a message with
 * what == 1 and obj = the service's raw result string, which PayResult reads.
 */
public class PayHelper {
	final Activity activity;
	final Handler handler;

	public PayHelper(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * Hands the server's order string to the payment service on a new thread, since paying blocks.
	 */
	public void pay(String requeststr) {
		new Thread(new PayRunnable(this, requeststr)).start();
	}
}
