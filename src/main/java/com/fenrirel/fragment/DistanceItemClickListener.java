/*
 * Handles a tap on a distance option. It labels the tab and stores the option's 1-based position
 * in distance, then reloads the search and closes the menu.
 */
package com.fenrirel.fragment;

import android.view.View;
import android.widget.AdapterView;

class DistanceItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyRestaurantFragment fragment;

    DistanceItemClickListener(NearbyRestaurantFragment nearbyrestaurantfragment)
    {
        fragment = nearbyrestaurantfragment;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.distanceTab.setText(fragment.distanceOptions.get(position));
		// For example, position 2 ("5千米") gives "3". bindAdapter later reads this value back as
		// distanceOptions[value-1].
		fragment.distance = (position+1)+"";
		fragment.reloadRestaurants();
		fragment.hideFilterMenu();
	}
}
