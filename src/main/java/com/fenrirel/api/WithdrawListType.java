/*
 * Captures List<UserAccountRecord> as a runtime Type for parsing withdrawal records.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.UserAccountRecord;

import java.util.List;

class WithdrawListType extends TypeToken<List<UserAccountRecord>> {
	
	WithdrawListCallback parent;

	WithdrawListType(WithdrawListCallback p) {
		parent = p;
	}
}
