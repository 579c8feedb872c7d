/*
 * Captures List<Order> as a Gson type token for BookOrderListCallback, which it keeps in owner.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.Order;

import java.util.List;

class OrderListType extends TypeToken<List<Order>> {
	final BookOrderListCallback owner;

	OrderListType(BookOrderListCallback bookOrderListCallback) {
		owner = bookOrderListCallback;
	}
}
