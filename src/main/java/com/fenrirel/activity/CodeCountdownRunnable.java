package com.fenrirel.activity;

/**
 * Runs on its own thread after a code is requested: posts one countdown message a second to the
 * reservation screen, as many as the countdown has steps, so that its handler counts down and
 * finally unlocks the code button.
 */
class CodeCountdownRunnable implements Runnable {
	final ReservationsSendCodeListener listener;

	CodeCountdownRunnable(ReservationsSendCodeListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		ReservationsActivity activity = listener.activity;
		for (int i = activity.countdownSeconds; i > 0; i--) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
			activity.handler.sendEmptyMessage(200);
		}
	}
}
