/*
 * Stand-in for the Baidu map SDK's own-location display settings
 * (com.baidu.mapapi.map.MyLocationConfigeration, spelt as the code spells it), which no registry
 * serves.
 */
package com.baidu.mapapi.map;

public class MyLocationConfigeration {

	/** How the map follows the own location. */
	public enum LocationMode {
		NORMAL, FOLLOWING, COMPASS
	}

	final LocationMode locationMode;
	final boolean enableDirection;
	final BitmapDescriptor customMarker;

	public MyLocationConfigeration(LocationMode locationMode, boolean enableDirection, BitmapDescriptor customMarker) {
		this.locationMode = locationMode;
		this.enableDirection = enableDirection;
		this.customMarker = customMarker;
	}
}
