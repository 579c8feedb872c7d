/*
 * Applies a cuisine choice: it sets the tab label and selectedCuisine, reloads the list, then
 * closes the panel.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

class RegionItemClickListener implements AdapterView.OnItemClickListener{

	final RestaurantAcitivity activity;
	
	RegionItemClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.cuisineTab.setText(activity.cuisineList.get(position));
		activity.selectedCuisine = activity.cuisineList.get(position);
		// The list is emptied and pageIndex set to 0 before refreshBizList runs; the other
		// condition listeners leave both unchanged.
		activity.bizList.clear();
		activity.pageIndex = 0;
		activity.refreshBizList();
		activity.hideConditionContainer();
	}

}
