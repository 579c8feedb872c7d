/*
 * Subclasses TypeToken so Gson can see the List<BizWithDis> element type at runtime; owner holds
 * the creating callback.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.BizWithDis;

import java.util.List;

class BizWithDisListType extends TypeToken<List<BizWithDis>> {
	
	final BizSearchCallback owner;

	BizWithDisListType(final BizSearchCallback bizSearchCallback) {
		owner = bizSearchCallback;
	}

}
