/*
 * Captures List<ThemeSearch> as a runtime Type for parsing the theme array.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.ThemeSearch;

import java.util.List;

class ThemeSearchType extends TypeToken<List<ThemeSearch>> {
	
	ThemeSearchCallback parent;

	ThemeSearchType(ThemeSearchCallback p) {
		parent = p;
	}

}
