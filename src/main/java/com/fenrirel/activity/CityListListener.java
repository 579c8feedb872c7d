/*
 * Item-click handler for the grouped city list; clicks on group headers are ignored.
 */
package com.fenrirel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.customview.PinnedHeaderListView.PinnedHeaderListView;
import com.fenrirel.models.City;

class CityListListener extends PinnedHeaderListView.ItemClickListener {
	final SelectCityActivity activity;

	CityListListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onChildItemClick(AdapterView<?> parent, View view, int groupPosition,
			int position, long id) {
		// Looks up the city by group index, then by index inside that group, and puts its name
		// under the key "name" in a new Bundle.
		Bundle bundle = new Bundle();
		City city = activity.cityGroups.get(groupPosition).get(position);
		bundle.putString("name", city.getCity());
	}
}
