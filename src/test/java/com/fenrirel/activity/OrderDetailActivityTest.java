package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.OrderApi;
import com.fenrirel.models.Order;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My orders, an order's detail, cancelling it and paying it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	private String phone;

	@Before
	public void signInUser() {
		phone = newUser("小王");
	}

	@Test
	public void myOrderOpensItsDetailAndIsCancelled() {
		placeOrder(phone, 2, false);
		MyOrderActivity orders = start(MyOrderActivity.class, new Intent());
		ListView list = orders.findViewById(R.id.listview_activity_myorder);
		waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		list.performItemClick(null, list.getHeaderViewsCount(), 0);

		OrderDetailActivity detail = start(OrderDetailActivity.class, next(orders));
		waitFor(() -> shown("联系人：小王"));
		assertTrue(shown(day(2) + " 19:00:00     2人到店用餐"));
		detail.findViewById(R.id.text_titlebar_orderdetail_cancle).performClick();
		assertTrue(shown("取消订单，是否确认？"));
		confirmDialog(0, 0);
		waitFor(() -> shown("订单取消成功"));
		waitFor(() -> shown("已取消"));
		detail.finish();
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
	}

	@Test
	public void payingTellsOfFailureAndOrderStaysUnpaid() {
		String oid = placeOrder(phone, 3, true);
		OrderDetailActivity detail = start(OrderDetailActivity.class,
				new Intent().putExtra("oid", oid).putExtra("biz", biz501()));
		TextView action = detail.findViewById(R.id.text_activity_orderdetail_action);
		waitFor(() -> "付款".equals(action.getText().toString()));
		assertTrue(shown("￥52.2"));
		action.performClick();
		waitFor(() -> shown("支付失败！"));

		Result reload = new Result();
		new OrderApi(RuntimeEnvironment.getApplication(), reload).loadOrderDetail(oid);
		waitFor(() -> reload.done);
		assertEquals("1", ((Order) reload.data).getShowpay());
	}
}
