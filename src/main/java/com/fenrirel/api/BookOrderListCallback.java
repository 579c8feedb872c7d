/*
 * Parses the order array of an order list reply into Order objects and reports them to the
 * OrderApi's dispatcher under getBookOrderList.
 */
package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.Order;
import com.fenrirel.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

class BookOrderListCallback implements ResponseCallback {
	final OrderApi owner;

	BookOrderListCallback(OrderApi orderApi) {
		this.owner = orderApi;
	}

	@Override
	public void onResult(String result) {
		String orderStr = JsonUtils.getString(result,
				"order");
		ArrayList<Order> orderlist = new ArrayList<Order>();
		Type type = new OrderListType(this).getType();
		Gson gson = new GsonFactory().create();
		// The OrderListType token gives Gson the full List<Order> type, which erasure would
		// otherwise lose.
		orderlist = gson.fromJson(orderStr, type);
		owner.view.onSuccess("getBookOrderList", orderlist);
	}

}
