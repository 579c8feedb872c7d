package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fenrirel.R;
import com.fenrirel.models.TopicAd;
import com.fenrirel.models.VersionUpdate;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	/** The home screens open in 北京, as the splash sets it. */
	@Before
	public void inBeijing() {
		beijing();
	}

	/** The home tab shows the banners, topics and recommendations, which open their screens; tabs switch; Back asks before leaving. */
	@Test
	public void homeTabShowsWhatTheCityOffersAndOpensIt() {
		MainActivity activity = start(MainActivity.class, new Intent());
		ListView list = (ListView) activity.findViewById(R.id.homebook_listview);
		waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 3 + list.getFooterViewsCount());
		String shown = texts(activity);
		assertTrue(shown, shown.contains("涮肉专题\n冬天必吃") && shown.contains("约会餐厅") && shown.contains("北京吃货日记"));
		assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager_fragment_home)).getAdapter().getCount());

		tap(activity, "约会餐厅");
		assertEquals(12, ((TopicAd) next(activity).getSerializableExtra("topic")).getTopicid());
		list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
		assertEquals("501", next(activity).getStringExtra("bid"));
		activity.findViewById(R.id.img_titlebar_search_iv).performClick();
		assertEquals(BizSearchActivity.class.getName(), next(activity).getComponent().getClassName());

		tap(activity, "饭忆");
		assertTrue(((RadioButton) activity.findViewById(R.id.main_radio_2)).isChecked());
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.activity_main_viewpager)).getCurrentItem());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		tapDialog("确定");
		assertTrue(activity.isFinishing());
	}

	/** A banner's url field routes it: "2" bookable promotions, "4" a promoted topic, "3" the food-memory tab. */
	@Test
	public void bannersRouteByTheirLink() {
		MainActivity activity = start(MainActivity.class, new Intent());
		ViewPager banner = (ViewPager) activity.findViewById(R.id.viewpager_fragment_home);
		waitFor(() -> banner.getAdapter().getCount() == 3);
		((android.view.View) banner.getAdapter().instantiateItem(banner, 0)).performClick();
		Intent promotion = next(activity);
		assertEquals(PromotionBizActivity.class.getName(), promotion.getComponent().getClassName());
		assertEquals("夏日特惠", promotion.getStringExtra("title"));
		((android.view.View) banner.getAdapter().instantiateItem(banner, 1)).performClick();
		assertEquals(AdsBizActivity.class.getName(), next(activity).getComponent().getClassName());
		((android.view.View) banner.getAdapter().instantiateItem(banner, 2)).performClick();
		assertNull(next(activity));
		assertTrue(((RadioButton) activity.findViewById(R.id.main_radio_2)).isChecked());
	}

	/** A newer client version offers the download; none offers nothing. */
	@Test
	public void updateIsOfferedOnlyForANewerVersion() {
		MainActivity activity = start(MainActivity.class, new Intent());
		activity.onSuccess("checkVersion", new Gson().fromJson("{\"clientversion\":\"\"}", VersionUpdate.class));
		assertNull(ShadowDialog.getLatestDialog());
		activity.onSuccess("checkVersion", new Gson().fromJson(
				"{\"clientversion\":\"2.0\",\"message\":\"发现新版本\",\"changelog\":\"更快\",\"url\":\"http://127.0.0.1/app.apk\"}", VersionUpdate.class));
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更快\n是否更新"));
		tapDialog("确定");
		Intent download = next(activity);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1/app.apk", download.getDataString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
