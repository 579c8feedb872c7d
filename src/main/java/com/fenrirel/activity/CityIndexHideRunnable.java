/*
 * Hides the floating index letter again; CityIndexListener posts it one second after each index
 * touch.
 */
package com.fenrirel.activity;

import android.view.View;

class CityIndexHideRunnable implements Runnable {
	final CityIndexListener listener;

	CityIndexHideRunnable(CityIndexListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.letterText.setVisibility(View.GONE);
	}
}
