package com.fenrirel.api;

import com.google.gson.Gson;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.Order;
import com.fenrirel.util.JsonUtils;

class OrderDetailCallback implements ResponseCallback {
	final OrderApi owner;

	OrderDetailCallback(OrderApi orderApi) {
		this.owner = orderApi;
	}

	@Override
	public void onResult(String result) {
		String dataStr = JsonUtils.getString(result,
				"data");
		String commentTipStr = JsonUtils.getString(result,
				"commenttip");
		Gson gson = new GsonFactory().create();
		Order order = new Order();
		order = gson.fromJson(dataStr, Order.class);
		// commenttip sits at the top level of the response beside data, so it is set after data is
		// parsed. A reply without data passes null on, which keeps the shown detail.
		if (order != null) {
			order.setCommenttip(commentTipStr);
		}
		owner.view.onSuccess("getOrderDetail", order);
	}

}
