/*
 * Stand-in for the Baidu map SDK's coordinate converter (com.baidu.mapapi.utils.CoordinateConverter),
 * which no registry serves. The stand-in map and location share one coordinate system, so the
 * converted point is the given one.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

	/** The system the given point is in. */
	public enum CoordType {
		GPS, COMMON
	}

	private CoordType from;
	private LatLng coord;

	public CoordinateConverter from(CoordType from) {
		this.from = from;
		return this;
	}

	public CoordinateConverter coord(LatLng coord) {
		this.coord = coord;
		return this;
	}

	public LatLng convert() {
		return coord;
	}
}
