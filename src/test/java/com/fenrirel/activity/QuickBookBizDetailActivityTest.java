package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.hlistview.widget.HListView;
import com.fenrirel.models.Biz;
import com.fenrirel.testing.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Booking a table and its success screen with the invitation card. */
@RunWith(RobolectricTestRunner.class)
public class QuickBookBizDetailActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	private QuickBookBizDetailActivity screen;

	@Before
	public void openBooking() {
		newUser("小王");
		screen = start(QuickBookBizDetailActivity.class, new Intent().putExtra("biz", biz501()));
		waitFor(() -> screen.bookInfo != null);
	}

	@Test
	public void bookTomorrowThenSendInvitationCard() {
		assertTrue(shown("老北京涮肉"));
		screen.findViewById(R.id.quickbookbizdetail_linear_bizdetail).performClick();
		RestuantDetailActivity detail = start(RestuantDetailActivity.class, next(screen));
		waitFor(() -> texts(detail).contains("羊肉很嫩，小料地道"));
		screen.findViewById(R.id.linear_activity_quickbooksearchbizdetail_selectCondition).performClick();
		confirmDialog(R.id.wheelview_dialog_select_date, 1);
		screen.findViewById(R.id.linear_activity_quickbooksearchbizdetail_selectseat).performClick();
		confirmDialog(R.id.wheelview_dialog_select_time, 8);
		screen.findViewById(R.id.acitvity_quickbookbizdetail_submit).performClick();

		OrderMenuConfirmSucessActivity success = start(OrderMenuConfirmSucessActivity.class, waitForNext(screen));
		assertTrue(shown("预定成功！"));
		assertTrue(shown(day(1) + " 19:30"));
		success.findViewById(R.id.text_activity_submitInvitation).performClick();
		assertTrue(shown("请选择主题"));
		((HListView) success.findViewById(R.id.hlistview_activity_submitordersucess)).performItemClick(null, 0, 0);
		success.findViewById(R.id.text_activity_submitInvitation).performClick();
		waitFor(() -> shown("分享成功"));
	}

	@Test
	public void unbookableRestaurantOffersItsPhonesToDial() {
		Biz biz = biz501();
		biz.setIsbook(0);
		QuickBookBizDetailActivity call = start(QuickBookBizDetailActivity.class, new Intent().putExtra("biz", biz));
		assertTrue(shown("010-65550001"));
		call.findViewById(R.id.linear_activity_quicksearchbizdetail_callbiz).performClick();
		ListView phones = ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog_restuantdetail_calltel);
		phones.performItemClick(null, 0, 0);
		assertEquals(Intent.ACTION_DIAL, next(call).getAction());
	}

	@Test
	public void codeNeedsElevenDigitsStartingWithOneThenCountsDown() {
		TextView phone = screen.findViewById(R.id.edit_activity_quickbooksearchbizdetail_phone);
		TextView code = screen.findViewById(R.id.text_activity_quickbooksearchbizdetail_getauth);
		phone.setText("2391234567");
		code.performClick();
		assertTrue(shown("请填写正确的电话号"));

		phone.setText("13912345678");
		code.performClick();
		waitFor(() -> Backend.lastSms("13912345678") != null);
		assertFalse(code.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("58", code.getText().toString());
	}

	@Test
	public void seatOptionsCountTablesAgainstCapacity() {
		screen.peopleCount = 7;
		screen.rebuildSeatOptions("19:00");
		assertEquals(2, screen.seatOptions.size());
		assertEquals("包厢(6-10人)", screen.seatOptions.get(0).get("name"));
		assertEquals(1, screen.seatOptions.get(0).get("count"));
		assertEquals(2, screen.seatOptions.get(1).get("count"));

		screen.peopleCount = 25;
		screen.rebuildSeatOptions("19:00");
		assertFalse(screen.hasSeatOptions);
	}
}
