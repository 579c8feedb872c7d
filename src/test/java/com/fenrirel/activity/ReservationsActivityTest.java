package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.hlistview.widget.HListView;
import com.fenrirel.models.Biz;
import com.fenrirel.models.BizDetail;
import com.fenrirel.testing.Backend;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The full reservation form with its time page and checks, and the brand grid. */
@RunWith(RobolectricTestRunner.class)
public class ReservationsActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	@Test
	public void formChecksEachFieldThenGoesOnToTheMenu() {
		newUser("小王");
		BizDetail online = new Gson().fromJson("{\"onlineoffline\":1,\"isonline\":1}", BizDetail.class);
		ReservationsActivity form = start(ReservationsActivity.class,
				new Intent().putExtra("biz", biz501()).putExtra("bizDetail", online));
		waitFor(() -> form.bookInfo != null);
		TextView submit = form.findViewById(R.id.text_activity_resvations_submit);
		assertEquals("下一步", submit.getText().toString());
		submit.performClick();
		assertTrue(shown("请填选择桌位！"));

		assertTrue(pickSeat(form, 1).contains("19:30\n8.5折\n"));
		assertTrue(shown("大厅4人桌(1-4人)  x1"));

		TextView name = form.findViewById(R.id.edit_activity_reservations_name);
		TextView phone = form.findViewById(R.id.edit_activity_reservations_phone);
		TextView code = form.findViewById(R.id.edit_activity_reservations_authcode);
		name.setText("");
		submit.performClick();
		assertTrue(shown("请填写联系人姓名！"));
		name.setText("小王");
		phone.setText("");
		submit.performClick();
		assertTrue(shown("请填写联系人电话！"));
		phone.setText("2391234567");
		submit.performClick();
		assertTrue(shown("请填写11位正确的电话！"));
		phone.setText("13912345679");
		submit.performClick();
		assertTrue(shown("请填写并校验验证码！"));
		form.findViewById(R.id.text_activity_reservations_getauth).performClick();
		waitFor(() -> Backend.lastSms("13912345679") != null);
		code.setText("x");
		form.findViewById(R.id.text_activity_reservations_submitauth).performClick();
		waitFor(() -> shown("验证码错误，请重新输入！"));
		code.setText(Backend.lastSms("13912345679"));
		form.findViewById(R.id.text_activity_reservations_submitauth).performClick();
		waitFor(() -> form.authVerified);

		form.findViewById(R.id.text_reservation_activity_peoplecount).performClick();
		confirmDialog(R.id.wheelview_dialog_resvation_people, 8);
		submit.performClick();
		assertTrue(shown("桌位与人数不符，请重新选择预订桌位！"));
		form.findViewById(R.id.text_reservation_activity_peoplecount).performClick();
		confirmDialog(R.id.wheelview_dialog_resvation_people, 1);
		submit.performClick();
		assertEquals(OrderMenuActivity.class.getName(), next(form).getComponent().getClassName());
	}

	@Test
	public void offlineRestaurantIsBookedStraightFromTheForm() {
		newUser("小王");
		Biz biz = biz501();
		biz.setBid("502");
		ReservationsActivity form = start(ReservationsActivity.class,
				new Intent().putExtra("biz", biz).putExtra("bizDetail", new BizDetail()));
		waitFor(() -> form.bookInfo != null);
		form.findViewById(R.id.text_reservation_activity_peoplecount).performClick();
		confirmDialog(R.id.wheelview_dialog_resvation_people, 5);
		pickSeat(form, 2);
		form.findViewById(R.id.text_activity_resvations_submit).performClick();
		start(OrderMenuConfirmSucessActivity.class, waitForNext(form));
		assertTrue(shown("预定成功！"));
		assertTrue(shown("餐厅已经为您预留桌位，到店后出示订餐短信即可用餐\n到店享9.0折"));
		start(MyOrderActivity.class, new Intent());
		waitFor(() -> shown("6人    包厢"));
	}

	/**
	 * Picks that day on the time page, keeps its first seat, and brings the choice back to the form.
	 * Gives the texts the time page showed for today, before the pick.
	 */
	private static String pickSeat(ReservationsActivity form, int day) {
		form.findViewById(R.id.text_activity_resvations_seat).performClick();
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		ReservationSelectTimeActivity times = start(ReservationSelectTimeActivity.class, new Intent(next(form)));
		waitFor(() -> times.hasSeat);
		String today = texts(times);
		((HListView) times.findViewById(R.id.hlistview_activity_reservationselecttime)).performItemClick(null, day, day);
		waitFor(() -> shown(day(day) + " 18:30  " + form.dinnerNum + "人用餐    9.0折"));
		times.findViewById(R.id.text_title_reservateinonselecttime_confim).performClick();
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(times).getResultIntent());
		return today;
	}

	@Test
	public void brandOpensItsRestaurants() {
		beijing();
		ReservationActivity brands = start(ReservationActivity.class, new Intent());
		GridView grid = brands.findViewById(R.id.gridview);
		waitFor(() -> grid.getAdapter().getCount() == 2);
		grid.performItemClick(null, 0, 0);

		ReservationParticularsActivity list = start(ReservationParticularsActivity.class, next(brands));
		waitFor(() -> shown("老北京涮肉"));
	}
}
