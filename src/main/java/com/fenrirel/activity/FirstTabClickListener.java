/*
 * Handles the distance tab. A closed panel opens on the distance list. An open panel is hidden and
 * reopened on the distance list if another tab was showing. Otherwise it stays closed and the tab
 * is unchecked.
 */
package com.fenrirel.activity;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener{

	final RestaurantAcitivity activity;
	
	FirstTabClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.conditionOpen) {
			activity.hideConditionContainer();
			// Example: the panel is open on tab two; a tap here hides it, shows it again, sets
			// pageState to one, loads distances and checks the tab.
			if(activity.pageState != FilterTab.one) {
				activity.showConditionContainer();
				activity.pageState = FilterTab.one;
				activity.showDistanceList();
				activity.distanceTab.setChecked(true);
			} else {
				activity.distanceTab.setChecked(false);
			}
		} else {
			activity.showConditionContainer();
			activity.pageState = FilterTab.one;
			activity.showDistanceList();
			activity.distanceTab.setChecked(true);
		}
	}

}
