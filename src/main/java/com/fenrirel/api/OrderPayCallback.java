/*
 * Copies oid and requeststr out of a pay reply into a map reported as orderDetailPay; both values
 * are passed on as text without further parsing.
 */
package com.fenrirel.api;

import com.fenrirel.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class OrderPayCallback implements ResponseCallback {
	final OrderApi owner;

	OrderPayCallback(OrderApi orderApi) {
		this.owner = orderApi;
	}

	@Override
	public void onResult(String result) {
		String oid = JsonUtils.getString(result,
				"oid");
		String requeststr = JsonUtils.getString(result,
				"requeststr");
		Map<String, String> map = new HashMap<String, String>();
		map.put("oid", oid);
		map.put("requeststr", requeststr);
		owner.view.onSuccess("orderDetailPay", map);
	}

}
