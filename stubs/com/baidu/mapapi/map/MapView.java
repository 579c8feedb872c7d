/*
 * Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map.MapView), which no registry serves.
 * The map is a renderer: this is a plain view with a map-coloured background that can be laid out
 * and shown; it holds its BaiduMap and shows the map's info window.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFE9E5DC);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
