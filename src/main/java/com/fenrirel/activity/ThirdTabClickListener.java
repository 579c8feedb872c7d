/*
 * Handles the price tab. A closed panel opens on the price list. An open panel is hidden and
 * reopened on that list if another tab was showing. Otherwise it stays closed and the tab is
 * unchecked.
 */
package com.fenrirel.activity;

import android.view.View;

class ThirdTabClickListener implements View.OnClickListener{

	final RestaurantAcitivity activity;
	
	ThirdTabClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.conditionOpen) {
			activity.hideConditionContainer();
			// Tapping this tab again while its own list shows only closes the panel and unchecks
			// the tab.
			if(activity.pageState != FilterTab.three) {
				activity.showConditionContainer();
				activity.pageState = FilterTab.three;
				activity.showPriceList();
				activity.priceTab.setChecked(true);
			} else {
				activity.priceTab.setChecked(false);
			}
		} else {
			activity.showConditionContainer();
			activity.pageState = FilterTab.three;
			activity.showPriceList();
			activity.priceTab.setChecked(true);
		}
	}

}
