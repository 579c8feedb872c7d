/*
 * Stand-in for the Baidu map SDK's status change factory (com.baidu.mapapi.map.MapStatusUpdateFactory),
 * which no registry serves.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

	/** Moves the centre to the point, keeping the zoom. */
	public static MapStatusUpdate newLatLng(LatLng target) {
		return new MapStatusUpdate(target, null);
	}

	/** Sets the zoom, keeping the centre. */
	public static MapStatusUpdate zoomTo(float zoom) {
		return new MapStatusUpdate(null, zoom);
	}
}
