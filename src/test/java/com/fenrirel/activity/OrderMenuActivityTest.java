package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenrirel.R;
import com.fenrirel.models.Order;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dishes chosen by category before the visit, the confirmation, and paying online. */
@RunWith(RobolectricTestRunner.class)
public class OrderMenuActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	private String phone;

	@Before
	public void signInUser() {
		phone = newUser("小王");
	}

	@Test
	public void chosenDishIsConfirmedAndPaymentFailureOpensTheOrder() {
		OrderMenuActivity menu = start(OrderMenuActivity.class, reservedAt(4));
		waitFor(() -> menu.sectionAdapter.getCount() > 0);
		// the frame that lays the new rows out
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown("招牌菜"));
		menu.findViewById(R.id.text_activity_ordermenu_selected).performClick();
		assertTrue(shown("请选择想吃的菜"));

		menu.sectionAdapter.getView(1, null, menu.pinnedListView)
				.findViewById(R.id.img_cell_ordermenu_sublistview_item_emptyadd).performClick();
		assertTrue(shown("￥58.00"));
		menu.findViewById(R.id.text_activity_ordermenu_selected).performClick();

		OrderMenuConfirmActivity confirm = start(OrderMenuConfirmActivity.class, next(menu));
		assertTrue(shown("-￥5.80"));
		assertTrue(shown("￥52.20"));
		confirm.findViewById(R.id.text_activity_ordermenucomfirm_pay).performClick();
		assertEquals(OrderDetailActivity.class.getName(), waitForNext(confirm).getComponent().getClassName());
		assertTrue(confirm.isFinishing());
	}

	@Test
	public void skipBooksWithoutDishes() {
		OrderMenuActivity menu = start(OrderMenuActivity.class, reservedAt(5));
		menu.findViewById(R.id.text_titlebar_ordermenuactivity_skip).performClick();
		start(OrderMenuConfirmSucessActivity.class, waitForNext(menu));
		assertTrue(shown("预定成功！"));
	}

	/** The extras the reservation form puts: its order for two at 19:00 that many days on, and the biz. */
	private Intent reservedAt(int fromToday) {
		Order order = new Order();
		order.setBid("501");
		order.setBiz(biz501());
		order.setEattime(day(fromToday) + " 19:00");
		order.setDinnernum(2);
		order.setSeat(1);
		order.setBookname("小王");
		order.setBooksex(1);
		order.setBookphone(phone);
		order.setDiscount(9.0);
		return new Intent().putExtra("order", order).putExtra("biz", biz501());
	}
}
