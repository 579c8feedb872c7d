/*
 * Toggles the cuisine option list from its tab. When the menu is open it is closed first. It then
 * reopens on the cuisine list, unless cuisine was already the shown tab. In that case the tap only
 * closes the menu and unchecks the tab.
 */
package com.fenrirel.fragment;

import android.view.View;

class CuisineTabClickListener implements View.OnClickListener {
    final NearbyRestaurantFragment fragment;

    CuisineTabClickListener(NearbyRestaurantFragment nearbyrestaurantfragment)
    {
        fragment = nearbyrestaurantfragment;
    }

	@Override
	public void onClick(View v) {
		if(fragment.isFilterOpen)
		{
			fragment.hideFilterMenu();
			// ListMode.two marks the cuisine list, so equality here means the tap is on the tab
			// already shown.
			if(fragment.selectedTab!=ListMode.two){
				fragment.showFilterPanel();
				fragment.selectedTab = ListMode.two;
				fragment.showCuisineFilter();
				fragment.cuisineTab.setChecked(true);
			}
			else{
				fragment.cuisineTab.setChecked(false);
			}
		}
		else{
				fragment.showFilterPanel();
				fragment.selectedTab = ListMode.two;
				fragment.showCuisineFilter();
				fragment.cuisineTab.setChecked(true);
		}
	}
}
