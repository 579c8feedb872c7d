/*
 * Handles a tap on a cuisine option. The row's text becomes both the cuisine tab label and
 * selectedCuisine. The restaurant search then starts again from page 0, and the filter menu
 * closes.
 */
package com.fenrirel.fragment;

import android.view.View;
import android.widget.AdapterView;

class CuisineItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyRestaurantFragment fragment;

    CuisineItemClickListener(NearbyRestaurantFragment nearbyrestaurantfragment)
    {
        fragment = nearbyrestaurantfragment;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position indexes cuisineList directly. Row 0 is the "全部菜系" entry, which
		// reloadRestaurants sends as an empty cuisine filter.
		fragment.cuisineTab.setText(fragment.cuisineList.get(position));
		fragment.selectedCuisine = fragment.cuisineList.get(position);
		fragment.bizList.clear();
		fragment.pageIndex = 0;
		fragment.reloadRestaurants();
		fragment.hideFilterMenu();
	}
}
