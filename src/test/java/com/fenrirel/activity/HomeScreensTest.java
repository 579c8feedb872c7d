package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrirel.R;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.TopicAd;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screens the home banners and topic slots open. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	/** The home screens open in 北京, as the splash sets it. */
	@Before
	public void inBeijing() {
		beijing();
	}

	/** A topic lists its restaurants with the distance from the fix; a row opens the restaurant with its reason. */
	@Test
	public void topicListsItsRestaurants() {
		TopicAd topic = new Gson().fromJson("{\"topicid\":11}", TopicAd.class);
		TopicListActivity activity = start(TopicListActivity.class, new Intent().putExtra("topic", topic));
		waitFor(() -> texts(activity).contains("这家羊肉最好"));
		String shown = texts(activity);
		assertTrue(shown, shown.contains("本期推荐京城涮肉老字号") && shown.contains("东来顺饭庄(前门店)"));
		assertTrue(Double.parseDouble(activity.bizList.get(1).getBiz().getDis()) > 1000);
		activity.listView.performItemClick(null, activity.listView.getHeaderViewsCount(), 0);
		Intent detail = next(activity);
		assertEquals("501", detail.getStringExtra("bid"));
		assertEquals("这家羊肉最好", detail.getStringExtra("recommendReason"));
	}

	/** A promoted topic lists its restaurants and shares to Sina Weibo within 140 characters. */
	@Test
	public void promotedTopicSharesWithinTheSinaLimit() {
		AdsBizActivity activity = start(AdsBizActivity.class, new Intent().putExtra("title", "涮肉专题"));
		waitFor(() -> texts(activity).contains("东来顺饭庄(前门店)"));
		ListView list = (ListView) activity.findViewById(R.id.parallaxScollListview_activity_adsbiz);
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		assertEquals("501", next(activity).getStringExtra("bid"));

		activity.findViewById(R.id.img_titlebar_adsbiz_share).performClick();
		tapDialog("新浪微博");
		EditText text = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_dialog_sina_content);
		assertTrue(text.getText().toString().startsWith("悦享预定不等位--涮肉专题"));
		text.setText(new String(new char[141]).replace('\0', '好'));
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("-1"));
		tapDialog("分享");
		assertTrue(texts().contains("内容不能超过140字！"));
		text.setText(" ");
		tapDialog("分享");
		assertTrue(texts().contains("内容不能为空！"));
		text.setText("好吃");
		tapDialog("分享");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** A topic that fails to load shows the error view, whose tap asks again. */
	@Test
	public void failedTopicIsRetried() {
		AdsBizActivity activity = start(AdsBizActivity.class, new Intent().putExtra("title", "没有这个专题"));
		waitFor(() -> activity.emptyView.getState() == 2);
		activity.emptyView.getChildAt(2).performClick();
		assertEquals(0, activity.emptyView.getState());
		waitFor(() -> activity.emptyView.getState() == 2);
	}

	/** The bookable promotions list the bookable online restaurants around the fix, nearest first. */
	@Test
	public void promotionListsBookableRestaurants() {
		PromotionBizActivity activity = start(PromotionBizActivity.class, new Intent().putExtra("title", "夏日特惠"));
		waitFor(() -> activity.bizList.size() > 0);
		String shown = texts(activity);
		assertTrue(shown, shown.contains("夏日特惠") && shown.contains("老北京涮肉") && !shown.contains("川味小馆"));
		ListView list = (ListView) activity.findViewById(R.id.listview_fragment_restauran);
		list.performItemClick(null, 1, 0);
		assertEquals(activity.bizList.get(0).getBid(), next(activity).getStringExtra("bid"));
	}

	/** The web ad page loads its link under its title; a failed load shows the error view until retried. */
	@Test
	public void webAdLoadsItsPageAndRetries() {
		WebAdInfoActivity activity = start(WebAdInfoActivity.class,
				new Intent().putExtra("url", "http://127.0.0.1/ad").putExtra("title", "活动"));
		assertTrue(texts(activity).contains("活动"));
		assertEquals("http://127.0.0.1/ad", shadowOf(activity.webView).getLastLoadedUrl());
		shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "down", "http://127.0.0.1/ad");
		shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "http://127.0.0.1/ad");
		ListViewEmptyView empty = activity.emptyView;
		assertEquals(2, empty.getState());
		empty.getChildAt(2).performClick();
		shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "http://127.0.0.1/ad");
		assertEquals(android.view.View.VISIBLE, activity.webView.getVisibility());
	}
}
