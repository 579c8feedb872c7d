package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fenrirel.R;
import com.fenrirel.testing.ServerStore;
import com.fenrirel.util.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The red envelope list, paged, and an envelope's page with its WeChat sharing. */
@RunWith(RobolectricTestRunner.class)
public class MyRedEnvelopesActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	@Test
	public void noEnvelopesLeadToBooking() {
		newUser("新人");
		MyRedEnvelopesAcitivity list = start(MyRedEnvelopesAcitivity.class, new Intent());
		waitFor(() -> shown("您还没有红包，去预订餐厅吧"));
		list.findViewById(R.id.redenvelope_nodate_view).performClick();
		Intent booking = waitForNext(list);
		assertEquals(PromotionBizActivity.class.getName(), booking.getComponent().getClassName());
		assertEquals("预订餐厅", booking.getStringExtra("title"));
	}

	@Test
	public void envelopesPageInAndOneOpensItsPageThatSharesToWechat() {
		newUser("新人");
		String uid = PrefUtils.getString("uid", "");
		for (int i = 0; i < 21; i++) {
			ServerStore.add("redenvelopes", "{\"reid\":\"" + uid + i + "\",\"uid\":\"" + uid + "\",\"oid\":\"0\",\"num\":\"10\","
					+ "\"opennum\":\"3\",\"money\":5.0,\"isrebate\":\"1\",\"expiredate\":\"2099-01-01\",\"desc\":\"评价红包\"}");
		}
		MyRedEnvelopesAcitivity screen = start(MyRedEnvelopesAcitivity.class, new Intent());
		ListView list = screen.findViewById(R.id.myredenvelope_listview);
		waitFor(() -> screen.redEnvelopes.size() == 20);
		// the frame that lays the new rows out
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown("10个红包") && shown("评价红包") && shown("有效期至2099-01-01") && shown("7"));
		scrollToEnd(list);
		waitFor(() -> screen.redEnvelopes.size() == 21);

		list.performItemClick(null, 1, 0);
		MyRedEnvelopeInfoAcitivity info = start(MyRedEnvelopeInfoAcitivity.class, waitForNext(screen));
		WebView page = info.findViewById(R.id.info_web);
		String url = shadowOf(page).getLastLoadedUrl();
		assertTrue(url, url.endsWith("/h5/redenvelope/" + uid + "20"));
		shadowOf(page).getWebViewClient().onPageFinished(page, url);
		assertEquals(View.VISIBLE, page.getVisibility());
		info.findViewById(R.id.right_share_iv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.share_wx_view).performClick();
		waitFor(() -> shown("分享成功"));
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.diningapp.example/redenvelope?reid=1"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aPushedEnvelopeIsFetchedByItsIdAndAnUnknownOneShowsTheError() {
		newUser("新人");
		String uid = PrefUtils.getString("uid", "");
		ServerStore.add("redenvelopes", "{\"reid\":\"" + uid + "\",\"uid\":\"" + uid + "\",\"num\":\"10\",\"opennum\":\"0\"}");
		MyRedEnvelopeInfoAcitivity info = start(MyRedEnvelopeInfoAcitivity.class, new Intent().putExtra("reid", uid));
		WebView page = info.findViewById(R.id.info_web);
		waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/h5/redenvelope/" + uid));

		start(MyRedEnvelopeInfoAcitivity.class, new Intent().putExtra("reid", "1"));
		waitFor(() -> shown("加载失败，点击重试"));
	}

	/** The user drags the list until its last row shows. */
	private static void scrollToEnd(ListView list) {
		((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		((AbsListView.OnScrollListener) list).onScroll(list, 0, list.getCount(), list.getCount());
	}
}
