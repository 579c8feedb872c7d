/*
 * Captures the generic type List<City> for Gson; the stored callback records its creator.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.City;

import java.util.List;

class CityListType extends TypeToken<List<City>> {
	final CityListCallback owner;

	CityListType(CityListCallback callback) {
		owner = callback;
	}
}
