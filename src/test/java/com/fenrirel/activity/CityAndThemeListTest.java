package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrirel.R;
import com.fenrirel.models.City;
import com.fenrirel.models.ThemeSearch;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.time.Duration;
import java.util.Arrays;

/** The city selection screens and the themed restaurant list, which the code holds though nothing opens them. */
@RunWith(RobolectricTestRunner.class)
public class CityAndThemeListTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	/** The home screens open in 北京, as the splash sets it. */
	@Before
	public void inBeijing() {
		beijing();
	}

	/** Cities come grouped by letter under the located one; the search screen finds one by pinyin and returns it. */
	@Test
	public void citiesAreListedAndFoundByPinyin() {
		SelectCityActivity cities = start(SelectCityActivity.class, new Intent());
		waitFor(() -> texts(cities).contains("广州"));
		assertTrue(texts(cities).contains("北京\n定位\nA\n北京\nB"));
		tap(cities, "搜索城市");
		assertEquals(0x1123, shadowOf(cities).getNextStartedActivityForResult().requestCode);

		SelectCitySearchActivity search = start(SelectCitySearchActivity.class, new Intent());
		((EditText) search.findViewById(R.id.titlebar_selectcitysearch_ed)).setText("sh");
		String found = texts(search);
		assertTrue(found, found.contains("上海") && !found.contains("广州"));
		((ListView) search.findViewById(R.id.acitivity_selectcitysearch_listview)).performItemClick(null, 0, 0);
		assertEquals(0x2123, shadowOf(search).getResultCode());
		assertEquals("上海", ((City) shadowOf(search).getResultIntent().getSerializableExtra("city")).getCity());
	}

	/** A theme's restaurants around the fix, narrowed by area and switched to another theme; an area without one shows 暂无数据. */
	@Test
	public void themedListFollowsAreaAndTheme() {
		ThemeSearch[] themes = new Gson().fromJson("[{\"tsid\":\"theme_nearby_id\",\"name\":\"附近\"},"
				+ "{\"tsid\":\"21\",\"name\":\"约会\"},{\"tsid\":\"22\",\"name\":\"朋友聚餐\"}]", ThemeSearch[].class);
		RestaurantAcitivity activity = start(RestaurantAcitivity.class, new Intent().putExtra("tsid", "21")
				.putExtra("tsList", (Serializable) new java.util.ArrayList<ThemeSearch>(Arrays.asList(themes))));
		waitFor(() -> activity.bizList.size() == 3);
		tap(activity, "全部地区");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		((ListView) activity.findViewById(R.id.listview_condcation)).performItemClick(null, activity.areaList.indexOf("海淀区"), 0);
		waitFor(() -> openUrls().isEmpty());
		assertTrue(texts(activity).contains("暂无数据"));
		tap(activity, "海淀区");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		((ListView) activity.findViewById(R.id.listview_condcation)).performItemClick(null, activity.areaList.indexOf("朝阳区"), 0);
		waitFor(() -> activity.bizList.size() == 2 && texts(activity).contains("朝阳区"));
		tap(activity, "约会");
		((ListView) activity.findViewById(R.id.listview_condcation)).performItemClick(null, 2, 0);
		waitFor(() -> activity.bizList.size() == 1 && texts(activity).contains("朋友聚餐"));
		((ListView) activity.findViewById(R.id.listview_fragment_restauran)).performItemClick(null, 1, 0);
		assertEquals("506", next(activity).getStringExtra("bid"));
	}
}
