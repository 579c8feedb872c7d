/*
 * Reads identifiers from TelephonyManager and from build properties. getDeviceInfo joins the
 * device id, subscriber id, model, brand and OS release into one comma-separated label:value
 * string, which the request code URL-encodes into query parameters. getDeviceId returns the device
 * id alone.
 */
package com.fenrirel.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceInfo {
	
	public static String getDeviceInfo(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		String imsi = tm.getSubscriberId();

		String model = android.os.Build.MODEL; // 手机型号
		String brand = android.os.Build.BRAND;
		String os = android.os.Build.VERSION.RELEASE; // 系统版本
		
		StringBuilder json = new StringBuilder();
		json.append("");
		// A null device id or subscriber id is appended as the text "null". The imsi, type and
		// brand labels use a full-width colon, while imei and version use an ASCII one.
		json.append("imei:" + imei);
		json.append(",imsi：" + imsi);
		json.append(",type：" + model);
		json.append(",brand：" + brand);
		json.append(",version:" + os);
	
		return json.toString();
	}

	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Reading the device id requires the phone-state permission; without it the platform
		// throws a SecurityException.
		return tm.getDeviceId();
	}
}
