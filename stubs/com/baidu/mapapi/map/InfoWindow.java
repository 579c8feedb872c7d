/*
 * Stand-in for the Baidu map SDK's info window (com.baidu.mapapi.map.InfoWindow), which no registry
 * serves: a view shown at a point of the map, whose clicks go to its listener.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

	/** Told when the window is clicked. */
	public interface OnInfoWindowClickListener {
		void onInfoWindowClick();
	}

	final View view;
	final LatLng position;
	final OnInfoWindowClickListener listener;

	public InfoWindow(View view, LatLng position, OnInfoWindowClickListener listener) {
		this.view = view;
		this.position = position;
		this.listener = listener;
	}
}
