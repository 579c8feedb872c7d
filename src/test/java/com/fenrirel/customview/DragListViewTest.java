package com.fenrirel.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DragListViewTest {

	private final List<String> calls = new ArrayList<String>();
	private DragListView list;

	@Before
	public void showList() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < 40; i++) {
			rows.add("row " + i);
		}
		list = new DragListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		list.setRefreshableAndLoadMoreable(true, true);
		list.setOnRefreshAndLoadMoreListener(new OnRefreshLoadMoreListener() {
			public void onRefresh() {
				calls.add("refresh");
			}

			public void onLoadMore() {
				calls.add("loadMore");
			}
		});
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A finger put down at fromY, moved in small steps to toY, held there and lifted.
	 */
	private void drag(float fromY, float toY) {
		long time = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 20; i++) {
			time += 20;
			list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100,
					fromY + (toY - fromY) * i / 20, 0));
		}
		time += 300;
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, toY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, toY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pullPastTheHeaderRefreshesAndTheEndLoadsMoreUntilNoMore() {
		drag(50, 60);
		assertEquals("a short pull does not refresh", 0, calls.size());

		drag(50, 400);
		assertEquals(Arrays.asList("refresh"), calls);
		list.completeRefresh();

		for (int i = 0; i < 10 && calls.size() < 2; i++) {
			drag(400, 50);
		}
		assertEquals(Arrays.asList("refresh", "loadMore"), calls);

		list.noMore();
		drag(400, 50);
		drag(400, 50);
		assertEquals(Arrays.asList("refresh", "loadMore"), calls);
	}
}
