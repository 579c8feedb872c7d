package com.fenrirel.util;

import android.os.Environment;

import java.io.File;

/**
 * 存储位置
 */
public class StorageUtils {

	/** 外部存储的根目录，应用的文件目录都在其下 */
	public static File getStorageDirectory() {
		return Environment.getExternalStorageDirectory();
	}
}
