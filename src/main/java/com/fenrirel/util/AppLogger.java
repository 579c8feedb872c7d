package com.fenrirel.util;

import android.util.Log;

/**
 * 调试日志
 */
public class AppLogger {

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
