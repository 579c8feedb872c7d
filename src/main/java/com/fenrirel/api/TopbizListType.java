/*
 * Captures List<Topbiz> as a Gson type token for HistoryListCallback, which it keeps in owner.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.Topbiz;

import java.util.List;

class TopbizListType extends TypeToken<List<Topbiz>> {
	final HistoryListCallback owner;

	TopbizListType(HistoryListCallback historyListCallback) {
		owner = historyListCallback;
	}
}
