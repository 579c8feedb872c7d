/*
 * Applies a theme choice: it sets the search label and themeId, reloads the list, then closes the
 * panel.
 */
package com.fenrirel.activity;

import android.view.View;
import android.widget.AdapterView;

class ThemeSearchItemClickListener implements AdapterView.OnItemClickListener{

	final RestaurantAcitivity activity;
	
	ThemeSearchItemClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// themeNameList and themeList are read at the same position, so they must keep the same
		// order and length.
		activity.themeSearchText.setText(activity.themeNameList.get(position));
		activity.themeId = activity.themeList.get(position).getTsid();
		activity.refreshBizList();
		activity.hideConditionContainer();
	}
}
