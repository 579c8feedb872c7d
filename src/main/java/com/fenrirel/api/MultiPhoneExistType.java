/*
 * Captures List<UserExist> as a runtime Type so Gson can build typed elements.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.UserExist;

import java.util.List;

class MultiPhoneExistType extends TypeToken<List<UserExist>> {
	
	MultiPhoneExistCallback parent;

	MultiPhoneExistType(MultiPhoneExistCallback p) {
		parent = p;
	}

}
