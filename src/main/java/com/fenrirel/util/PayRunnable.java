package com.fenrirel.util;

import android.os.Message;

import payment.PayTask;

/**
 * Pays one order for its PayHelper and posts the raw result string as message 1.
 */
class PayRunnable implements Runnable {
	final PayHelper helper;
	private final String requeststr;

	PayRunnable(PayHelper helper, String requeststr) {
		this.helper = helper;
		this.requeststr = requeststr;
	}

	@Override
	public void run() {
		String result = new PayTask(this.helper.activity).pay(this.requeststr);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		this.helper.handler.sendMessage(msg);
	}
}
