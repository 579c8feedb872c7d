package com.fenrirel.customview.PinnedHeaderListView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.adapter.CityPinnedHeaderAdapter;
import com.fenrirel.models.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PinnedHeaderListViewTest {

	private static List<City> cities(String... names) {
		List<City> cities = new ArrayList<City>();
		for (String name : names) {
			City city = new City();
			city.setCity(name);
			cities.add(city);
		}
		return cities;
	}

	@Test
	public void rowsMapToTheSectionsAndItemsOfTheAdapter() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<List<City>> groups = new ArrayList<List<City>>();
		groups.add(cities("北京", "上海", "广州"));
		List<City> hCities = cities("杭州", "合肥");
		for (int i = 0; i < 20; i++) {
			hCities.addAll(cities("H" + i));
		}
		groups.add(hCities);
		CityPinnedHeaderAdapter adapter = new CityPinnedHeaderAdapter(activity, groups,
				Arrays.asList("热门", "H"));
		PinnedHeaderListView list = new PinnedHeaderListView(activity);
		list.setAdapter(adapter);
		final List<String> heard = new ArrayList<String>();
		list.setOnSectionChangeListener(new PinnedHeaderListView.OnSectionChangeListener() {
			public void onSectionChanged(int section) {
				heard.add("section " + section);
			}
		});
		list.setOnItemClickListener(new PinnedHeaderListView.ItemClickListener() {
			public void onGroupItemClick(AdapterView<?> parent, View view, int section, long id) {
				heard.add("header " + section);
			}

			public void onChildItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
				heard.add("city " + ((City) adapter.getItem(section, position)).getCity());
			}
		});
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();

		// Rows: header 0, three cities, header 1 at row 4, then 22 cities.
		assertEquals(27, adapter.getCount());
		assertEquals(4, adapter.getSectionStartPosition(1));
		assertEquals(0, adapter.getSectionForPosition(3));
		assertEquals(1, adapter.getSectionForPosition(4));
		assertEquals(true, adapter.isSectionHeader(4));
		assertEquals("合肥", ((City) adapter.getItem(6)).getCity());

		heard.clear();
		list.performItemClick(null, 4, 0);
		list.performItemClick(null, 6, 0);
		list.setSelection(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("header 1", "city 合肥"), heard.subList(0, 2));
		assertEquals("section 1", heard.get(heard.size() - 1));
	}
}
