/*
 * Stand-in for the Baidu map SDK's marker image (com.baidu.mapapi.map.BitmapDescriptor), which no
 * registry serves. The map is a renderer: the image is only named, by resource id or file path.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

	final int resourceId;
	final String path;

	BitmapDescriptor(int resourceId, String path) {
		this.resourceId = resourceId;
		this.path = path;
	}
}
