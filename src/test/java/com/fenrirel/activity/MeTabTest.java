package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;
import com.fenrirel.testing.Backend;
import com.fenrirel.util.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The me tab, logged out (login panel) and logged in (header, counters, tabs, links). */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	@Test
	public void loginPanelThenTheUsersHeaderCountersTabsAndLinks() {
		Backend.start();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_radio_3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown("请登录"));
		main.findViewById(R.id.text_fragment_me_pleselogin).performClick();
		assertEquals(LoginActivity.class.getName(), waitForNext(main).getComponent().getClassName());

		new AccountApi(main, new Result()).loginWithPassword("13800000003", "123456", "0", "login");
		waitFor(() -> shown("老饕张") && shown("红包 0"));
		assertTrue(((TextView) main.findViewById(R.id.balance_TextView)).getText().toString().matches("余额 ￥\\d+\\.\\d\\d"));
		assertFalse(shown("请登录"));
		main.findViewById(R.id.rb_foodrecord).performClick();
		waitFor(() -> shown("周末觅食"));
		main.findViewById(R.id.foodrecord_segment_collect_iv).performClick();
		waitFor(() -> openUrls().isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		ImageView like = main.findViewById(R.id.foodrecord_segment_collect_iv);
		assertEquals(R.drawable.foodrecorddetail_liked, shadowOf(like.getDrawable()).getCreatedFromResId());

		main.findViewById(R.id.LinearLayout_fans).performClick();
		Intent fans = waitForNext(main);
		assertEquals(FollowPersonActivity.class.getName(), fans.getComponent().getClassName());
		assertEquals("10003", fans.getStringExtra("uid"));
		assertTrue(fans.getBooleanExtra("isfans", false));
		main.findViewById(R.id.LinearLayout_orders).performClick();
		assertEquals(MyOrderActivity.class.getName(), waitForNext(main).getComponent().getClassName());
		main.findViewById(R.id.riight_arrows).performClick();
		assertEquals(MyInformationActivity.class.getName(), waitForNext(main).getComponent().getClassName());
		main.findViewById(R.id.img_titlebar_more).performClick();
		assertEquals(MoreActivity.class.getName(), waitForNext(main).getComponent().getClassName());

		PrefUtils.putBoolean("islogin", false);
		waitFor(() -> shown("请登录") && !shown("老饕张"));
	}

	/** Once the main screen is closed, its me and friends tabs no longer load anything when the login changes. */
	@Test
	public void aClosedMainScreenIgnoresLaterLogins() {
		Backend.start();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.main_radio_2).performClick();
		main.get().findViewById(R.id.rb_titlebar_foodrecords_friends_rb).performClick();
		main.get().findViewById(R.id.main_radio_3).performClick();
		waitFor(() -> openUrls().isEmpty());
		main.pause().stop().destroy();
		PrefUtils.putBoolean("islogin", true);
		assertTrue(openUrls().toString(), openUrls().isEmpty());
	}
}
