/*
 * Application subclass that holds process-wide state in public fields and keeps a static
 * application Context for code that has none. It also starts the Baidu map SDK and stores the
 * current city in preferences through PrefUtils.
 */
package com.fenrirel.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.fenrirel.models.FoodMemory;
import com.fenrirel.models.ImageBucket;
import com.fenrirel.models.User;
import com.fenrirel.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application {

	public User user;
	public FoodMemory foodMemory;
	public boolean sessionFlag;
	public BDLocation location;
	public int pendingCount;
	public List<ImageBucket> imageBuckets = new ArrayList<ImageBucket>();
	public long lastActionTime = 0;
	public List<Activity> activityStack = new ArrayList<Activity>();
	public Activity currentActivity;
	@Override
	public void onCreate() {
		super.onCreate();
		// Set in onCreate, so getAppContext returns null until this line has run.
		appContext = getApplicationContext();
		SDKInitializer.initialize(this);
	}

	public String getCurrentCity() {
		// Returns an empty string when no city has been stored.
		return PrefUtils.getString("currentCity", "");
	}

	public void setCurrentCity(String currentCity) {
		// Appending an empty string turns a null city into the text null.
		PrefUtils.putString("currentCity", currentCity + "");
	}

	private static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

}
