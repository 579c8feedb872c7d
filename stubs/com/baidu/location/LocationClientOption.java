/*
 * Stand-in for the Baidu location SDK's request options (com.baidu.location.LocationClientOption),
 * which no registry serves. Only the scan span changes what the stand-in client does: a span above
 * zero repeats the fix every so many milliseconds while the client runs.
 */
package com.baidu.location;

public class LocationClientOption {

	/** How hard the device tries for a fix; the stand-in's fix comes from a setting either way. */
	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	String coorType;
	int scanSpan;
	LocationMode locationMode;
	boolean isNeedAddress;

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setLocationMode(LocationMode locationMode) {
		this.locationMode = locationMode;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}
}
