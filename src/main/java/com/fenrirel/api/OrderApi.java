/*
 * Builds one ApiRequest per order call, each sent through sendAuthRequest with the stored UID and
 * SESSIONID cookies, and pairs it with a callback that parses the reply. The tag given to each
 * ApiRequest is the same string its callback later passes to onSuccess, so the dispatcher sees
 * onStart, the result and onFinish under one name.
 */
package com.fenrirel.api;

import android.content.Context;

import com.android.volley.Request;
import com.fenrirel.app.ApiUrls;
import com.fenrirel.core.ActionDispatcher;

import java.util.HashMap;
import java.util.Map;

public class OrderApi {
	private Context context;
	ActionDispatcher view;

	public OrderApi(Context context, ActionDispatcher dispatcher) {
		this.context = context;
		view = dispatcher;
	}

	// 加载订单历史记录
	public void loadHistory() {
		// The history call sends no parameters beyond the cookies.
		Map<String, String> params = new HashMap<String, String>();
		new ApiRequest(context, view, "getHistorylist")
				.sendAuthRequest(Request.Method.GET, params,
						ApiUrls.orderHistoryListUrl, new HistoryListCallback(
								this));

	}

	/**
	 * start is a page index: the offset sent is start times pageNum, so page 2 with 10 per page
	 * sends start 20 and num 10.
	 */
	public void loadBookOrders(int start, int pageNum) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("start", "" + start * pageNum);
		params.put("num", "" + pageNum);

		new ApiRequest(context, view, "getBookOrderList")
				.sendAuthRequest(Request.Method.GET, params,
						ApiUrls.bookOrderListUrl, new BookOrderListCallback(
								this));
	}

	public void loadOrderDetail(String oid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("oid", oid);
		new ApiRequest(context, view, "getOrderDetail")
				.sendAuthRequest(Request.Method.GET, params,
						ApiUrls.bookOrderUrl, new OrderDetailCallback(this));
	}

	public void payOrder(String oid, String payType) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("oid", oid);
		params.put("type", payType);
		new ApiRequest(context, view, "orderDetailPay")
				.sendAuthRequest(Request.Method.GET, params,
						ApiUrls.orderPayUrl, new OrderPayCallback(this));
	}

	public void cancelOrder(String oid) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("oid", oid);
		new ApiRequest(context, view, "cancleOrder")
				.sendAuthRequest(Request.Method.GET, params,
						ApiUrls.cancelBookOrderUrl,
						new CancelOrderCallback(this));

	}
}
