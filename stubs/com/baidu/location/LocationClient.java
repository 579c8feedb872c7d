/*
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient), which no
 * registry serves. Location is a device: after start() the client posts a fix to the main thread
 * and hands it to every registered listener, again every scan span while it runs, until stop().
 * The fix is read from system properties (fenrirel.location.latitude, .longitude, .radius,
 * .address, .city, .street), by default a fix in central Beijing.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Runnable delivery = new Runnable() {
		@Override
		public void run() {
			deliver();
		}
	};
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/** Starts locating: the first fix is posted to the main thread at once. */
	public void start() {
		if (!started) {
			started = true;
			handler.post(delivery);
		}
	}

	/** Stops locating; no fix is delivered after this. */
	public void stop() {
		started = false;
		handler.removeCallbacks(delivery);
	}

	public boolean isStarted() {
		return started;
	}

	private void deliver() {
		if (!started) {
			return;
		}
		BDLocation location = currentFix();
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			if (!started) {
				return;
			}
			listener.onReceiveLocation(location);
		}
		if (started && option.scanSpan > 0) {
			handler.postDelayed(delivery, option.scanSpan);
		}
	}

	/** Reads the device's fix from the settings, stamped with the current time. */
	private static BDLocation currentFix() {
		BDLocation location = new BDLocation();
		location.latitude = Double.parseDouble(System.getProperty("fenrirel.location.latitude", "39.9087"));
		location.longitude = Double.parseDouble(System.getProperty("fenrirel.location.longitude", "116.3975"));
		location.radius = Float.parseFloat(System.getProperty("fenrirel.location.radius", "30"));
		location.addrStr = System.getProperty("fenrirel.location.address", "北京市东城区东长安街");
		location.city = System.getProperty("fenrirel.location.city", "北京市");
		location.street = System.getProperty("fenrirel.location.street", "东长安街");
		location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
		return location;
	}
}
