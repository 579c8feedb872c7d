/*
 * Captures List<SalesPromotion> as a runtime Type so Gson can build typed ad entries.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.SalesPromotion;

import java.util.List;

class AdsType extends TypeToken<List<SalesPromotion>> {
	
	AdsCallback parent;

	AdsType(AdsCallback p) {
		parent = p;
	}

}
