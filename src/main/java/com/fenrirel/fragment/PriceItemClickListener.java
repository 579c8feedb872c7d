/*
 * Handles a tap on a price option. The option becomes selectedPrice and the price tab's text, then
 * the search reloads from page 0 and the menu closes. Row 0, "不限", is sent as no price filter.
 */
package com.fenrirel.fragment;

import android.view.View;
import android.widget.AdapterView;

class PriceItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyRestaurantFragment fragment;

    PriceItemClickListener(NearbyRestaurantFragment nearbyrestaurantfragment)
    {
        fragment = nearbyrestaurantfragment;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.selectedPrice = fragment.priceList.get(position);
		fragment.priceTab.setText(fragment.selectedPrice);
		fragment.reloadRestaurants();
		fragment.hideFilterMenu();
	}
}
