/*
 * Toggles the distance option list from its tab. An open menu is closed first, then reopened on
 * the distance list unless distance (ListMode.one) was already shown. In that case the tap just
 * closes it and unchecks the tab.
 */
package com.fenrirel.fragment;

import android.view.View;

class DistanceTabClickListener implements View.OnClickListener { 
	final NearbyRestaurantFragment fragment;
    DistanceTabClickListener(NearbyRestaurantFragment nearbyrestaurantfragment)
    {
        fragment = nearbyrestaurantfragment;
    }
	@Override
	public void onClick(View v) {
		if(fragment.isFilterOpen)
		{
			fragment.hideFilterMenu();
			if(fragment.selectedTab!=ListMode.one)
			{
				fragment.showFilterPanel();
				fragment.selectedTab = ListMode.one;
				fragment.showDistanceFilter();
				fragment.distanceTab.setChecked(true);
			}
			else{
				fragment.distanceTab.setChecked(false);
			}
		}
		else{
				fragment.showFilterPanel();
				fragment.selectedTab = ListMode.one;
				fragment.showDistanceFilter();
				fragment.distanceTab.setChecked(true);
		}
	}
}
