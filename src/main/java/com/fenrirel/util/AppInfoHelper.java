package com.fenrirel.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用自身的信息
 */
public class AppInfoHelper {

	/** 清单中的版本名 versionName */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
