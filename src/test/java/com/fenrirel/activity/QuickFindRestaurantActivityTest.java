package com.fenrirel.activity;

import static com.fenrirel.testing.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.fenrirel.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuickFindRestaurantActivityTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	/** The home screens open in 北京, as the splash sets it. */
	@Before
	public void inBeijing() {
		beijing();
	}

	/** Nearby restaurants within the chosen distance of the fix, narrowed by the sort-filter sheet and searched again after a move. */
	@Test
	public void nearbyFollowsTheDistanceTheFiltersAndTheFix() {
		QuickFindRestaurantActivity activity = start(QuickFindRestaurantActivity.class, new Intent());
		ListView list = (ListView) activity.findViewById(R.id.listview_fragment_restauran);
		waitFor(() -> texts(activity).contains("老北京涮肉"));
		assertTrue(texts(activity).contains("北京市东城区东长安街"));
		assertEquals(1, rows(list));

		tap(activity, "1千米");
		((ListView) activity.findViewById(R.id.listview_condcation)).performItemClick(null, 3, 0);
		waitFor(() -> rows(list) == 5);
		assertTrue(texts(activity).contains("10千米"));
		waitFor(() -> !activity.findViewById(R.id.condcationRelative_fragment_restauant).isShown());
		activity.findViewById(R.id.filter_iv).performClick();
		((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.rest_order_gridview)).performItemClick(null, 1, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.filter_isbook_cb).performClick();
		tapDialog("确定");
		waitFor(() -> rows(list) == 4 && !texts(activity).contains("东来顺饭庄"));
		list.performItemClick(null, 1, 0);
		assertEquals("501", next(activity).getStringExtra("bid"));

		System.setProperty("fenrirel.location.latitude", "39.983");
		System.setProperty("fenrirel.location.longitude", "116.316");
		try {
			activity.findViewById(R.id.img_fragment_restuant_locationstart).performClick();
			waitFor(() -> rows(list) == 1 && texts(activity).contains("川味小馆"));
		} finally {
			System.clearProperty("fenrirel.location.latitude");
			System.clearProperty("fenrirel.location.longitude");
		}
	}

	/** The recommended tab lists the city's gourmet recommendations with their distance; a row opens the restaurant. */
	@Test
	public void recommendedTabListsGourmetPicks() {
		QuickFindRestaurantActivity activity = start(QuickFindRestaurantActivity.class, new Intent());
		activity.findViewById(R.id.titlebar_recommend_restaurant_rb).performClick();
		waitFor(() -> texts(activity).contains("推荐人："));
		String shown = texts(activity);
		assertTrue(shown, shown.contains("km") || shown.contains("m\n"));
		ListView list = (ListView) activity.findViewById(R.id.listview_fragment_restauran);
		list.performItemClick(null, 1, 0);
		assertEquals(RestuantDetailActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}
}
