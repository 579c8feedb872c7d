/*
 * Returns the tapped search result to the caller of SelectCitySearchActivity and closes that
 * screen.
 */
package com.fenrirel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.models.City;

class CitySearchItemClickListener implements AdapterView.OnItemClickListener {
	final SelectCitySearchActivity activity;

	CitySearchItemClickListener(SelectCitySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// pos indexes activity.cities directly, the same list CitySearchTextWatcher refills.
		City city = activity.cities.get(pos);
		// store the city and return
		Intent itData = new Intent();
		// The City goes under "city" with result code 0x2123.
		itData.putExtra("city", city);
		activity.setResult(0x2123, itData);
		activity.finish();

	}
}
