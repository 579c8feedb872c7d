package com.fenrirel.activity;

/**
 * Started on its own thread after a code is requested: posts the first countdown step to the
 * booking screen a second later; its onMessage posts each next step until the code button unlocks.
 */
class AuthCodeCountdownRunnable implements Runnable {
	final QuickBookSendCodeListener listener;

	AuthCodeCountdownRunnable(QuickBookSendCodeListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.handler.sendEmptyMessageDelayed(200, 1000);
	}
}
