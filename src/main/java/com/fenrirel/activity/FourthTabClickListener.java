/*
 * Handles the theme tab like the other condition tabs: it opens the panel on the theme list, or
 * closes an open panel and reopens it only when another tab was showing.
 */
package com.fenrirel.activity;

import android.view.View;

class FourthTabClickListener implements View.OnClickListener{

	final RestaurantAcitivity activity;
	
	FourthTabClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.conditionOpen) {
			activity.hideConditionContainer();
			// Unlike the other tabs, this listener never changes a tab's checked state.
			if(activity.pageState != FilterTab.four) {
				activity.showConditionContainer();
				activity.pageState = FilterTab.four;
				activity.showThemeList();
			}
		} else {
			activity.showConditionContainer();
			activity.pageState = FilterTab.four;
			activity.showThemeList();
		}
	}

}
