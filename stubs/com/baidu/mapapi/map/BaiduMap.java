/*
 * Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.map.BaiduMap), which no registry
 * serves. The map is a renderer: this keeps what it is given (overlays, centre and zoom, own-location
 * settings and fix) and shows the info window's view inside its MapView.
 */
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	private final MapView mapView;
	final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	LatLng target;
	float zoom = 12;
	float maxZoom = 19;
	float minZoom = 3;
	boolean myLocationEnabled;
	MyLocationConfigeration myLocationConfigeration;
	MyLocationData myLocationData;
	InfoWindow infoWindow;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	/** Applies the change's centre and zoom, the zoom kept within the map's levels. */
	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		if (update.zoom != null) {
			zoom = Math.max(minZoom, Math.min(maxZoom, update.zoom));
		}
	}

	public void setMaxAndMinZoomLevel(float max, float min) {
		maxZoom = max;
		minZoom = min;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationConfigeration(MyLocationConfigeration configeration) {
		myLocationConfigeration = configeration;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	/** Shows the window's view in the middle of the map, in place of any earlier window. */
	public void showInfoWindow(final InfoWindow window) {
		if (infoWindow != null) {
			mapView.removeView(infoWindow.view);
		}
		infoWindow = window;
		mapView.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		if (window.listener != null) {
			window.view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					window.listener.onInfoWindowClick();
				}
			});
		}
	}
}
