/*
 * Refilters the city search list after every edit: an empty query lists every city from
 * cityManager, and anything else lists cityManager's matches.
 */
package com.fenrirel.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrirel.models.City;

import java.util.ArrayList;
import java.util.List;

class CitySearchTextWatcher implements TextWatcher {
	final SelectCitySearchActivity activity;

	CitySearchTextWatcher(SelectCitySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable text) {
		// Clears first so the list holds only the new query's cities, then copies them in and
		// tells the adapter to redraw.
		activity.cities.clear();
		List<City> result = new ArrayList<City>();
		if (text.length() == 0) {
			result = activity.cityManager.getAllCities();
		} else {
			result = activity.cityManager.searchCities(text.toString());
		}

		for (City city : result) {
			activity.cities.add(city);
		}

		activity.adapter.notifyDataSetChanged();
	}
}
