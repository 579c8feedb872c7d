package com.fenrirel.activity;

import static com.fenrirel.activity.BookingSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenrirel.R;
import com.fenrirel.models.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J37: dishes chosen by category before the visit, the confirmation, and paying online. */
@RunWith(RobolectricTestRunner.class)
public class OrderMenuActivityTest {

	@Test
	public void chosenDishIsConfirmedAndPaymentFailureOpensTheOrder() {
		signIn();
		Order order = new Order();
		order.setBid("501");
		order.setBiz(biz501());
		order.setEattime(day(4) + " 19:00");
		order.setDinnernum(2);
		order.setSeat(1);
		order.setBookname("阿明");
		order.setBooksex(1);
		order.setBookphone(PHONE);
		order.setDiscount(8.5);
		OrderMenuActivity menu = start(OrderMenuActivity.class, new Intent().putExtra("order", order).putExtra("biz", biz501()));
		waitFor(() -> menu.sectionAdapter.getCount() > 0);
		assertTrue(shown("招牌菜"));
		menu.findViewById(R.id.text_activity_ordermenu_selected).performClick();
		assertTrue(shown("请选择想吃的菜"));

		menu.sectionAdapter.getView(1, null, menu.pinnedListView)
				.findViewById(R.id.img_cell_ordermenu_sublistview_item_emptyadd).performClick();
		assertTrue(shown("￥58.00"));
		menu.findViewById(R.id.text_activity_ordermenu_selected).performClick();

		OrderMenuConfirmActivity confirm = start(OrderMenuConfirmActivity.class, next(menu));
		assertTrue(shown("-￥8.70"));
		assertTrue(shown("￥49.30"));
		confirm.findViewById(R.id.text_activity_ordermenucomfirm_pay).performClick();
		waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		Intent opened = next(confirm);
		assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue(confirm.isFinishing());
	}
}
