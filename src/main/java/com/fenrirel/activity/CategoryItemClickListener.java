/*
 * Applies a price choice from the condition panel: the picked entry becomes selectedPrice and the
 * tab label, the list is refreshed, then the panel closes.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener{

	final RestaurantAcitivity activity;
	
	CategoryItemClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes priceList directly, with no header offset.
		activity.selectedPrice = activity.priceList.get(position);
		activity.priceTab.setText(activity.selectedPrice);
		activity.refreshBizList();
		activity.hideConditionContainer();
	}

}
