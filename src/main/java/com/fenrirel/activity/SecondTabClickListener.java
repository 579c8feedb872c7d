/*
 * Handles the cuisine tab. A closed panel opens on the cuisine list. An open panel is hidden and
 * reopened on that list if another tab was showing. Otherwise it stays closed and the tab is
 * unchecked.
 */
package com.fenrirel.activity;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener{

	final RestaurantAcitivity activity;
	
	SecondTabClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.conditionOpen) {
			activity.hideConditionContainer();
			// Example: with the panel open on tab three, a tap here switches it to cuisines and
			// checks the tab.
			if(activity.pageState != FilterTab.two) {
				activity.showConditionContainer();
				activity.pageState = FilterTab.two;
				activity.showCuisineList();
				activity.cuisineTab.setChecked(true);
			} else {
				activity.cuisineTab.setChecked(false);
			}
		} else {
			activity.showConditionContainer();
			activity.pageState = FilterTab.two;
			activity.showCuisineList();
			activity.cuisineTab.setChecked(true);
		}
	}
}
