/*
 * Applies a choice from the first tab's list, whose meaning depends on the screen's "tsid" intent
 * extra.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

class ThemeSortItemClickListener implements AdapterView.OnItemClickListener{

	final RestaurantAcitivity activity;
	
	ThemeSortItemClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With "theme_nearby_id" the rows are distances, and distance becomes the 1-based position
		// as text, so position 2 gives "3"; otherwise the row is an area stored in selectedArea.
		if("theme_nearby_id".equals(activity.getIntent().getStringExtra("tsid"))) {
			activity.distanceTab.setText(activity.distanceList.get(position));
			activity.distance = new StringBuilder().append(position + 1).toString();
		}
		else {
			activity.distanceTab.setText(activity.areaList.get(position));
			activity.selectedArea = activity.areaList.get(position);
		}
		activity.refreshBizList();
		activity.hideConditionContainer();
	}

}
