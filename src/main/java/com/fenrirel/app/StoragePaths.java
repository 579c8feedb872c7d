/*
 * Fixed folder paths under one app root on the storage directory given by StorageUtils, built once
 * when the class loads.
 */
package com.fenrirel.app;

import com.fenrirel.util.StorageUtils;

public class StoragePaths {

	public static final String externalStorageRoot = StorageUtils.getStorageDirectory().getPath();
	/**
	 * Every path ends in a slash so file names can be appended directly; these are only strings,
	 * and nothing here creates the folders.
	 */
	public static final String appRootDir = externalStorageRoot + "/fenrirel/";
	public static final String cameraFileDir = appRootDir + "CameraFile/";
	public static final String toBeUpdatedDir = appRootDir + "ToBeUpdataFile/";
	public static final String blurImageDir =  appRootDir +"blurImagePath/";
	public static final String imageCacheDir = appRootDir + "ImageCache/";
	public static final String viewDataCacheDir = appRootDir + "ViewDataCache/";
	public static final String downloadDir = appRootDir + "DWONLOAD/";
}
