/*
 * Stand-in for the Baidu location SDK's fix (com.baidu.location.BDLocation), which no registry serves.
 * Location is a device: LocationClient fills one of these from a setting.
 */
package com.baidu.location;

public class BDLocation {

	double latitude;
	double longitude;
	float radius;
	String addrStr;
	String city;
	String street;
	String time;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getCity() {
		return city;
	}

	public String getStreet() {
		return street;
	}

	public String getTime() {
		return time;
	}
}
