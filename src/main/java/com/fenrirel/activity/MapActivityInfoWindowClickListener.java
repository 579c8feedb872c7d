/*
 * Handles clicks on a Baidu map info window for MapActivity; a click runs no code.
 */
package com.fenrirel.activity;

import com.baidu.mapapi.map.InfoWindow;

class MapActivityInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener{
	final MapActivity activity;
	
	MapActivityInfoWindowClickListener(final MapActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onInfoWindowClick() {
	}
	
}
