package com.fenrirel.customview.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.fenrirel.customview.wheel.adapter.NumericWheelAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	private final List<String> changes = new ArrayList<String>();
	private WheelView wheel;

	@Before
	public void showWheel() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		wheel = new WheelView(activity);
		wheel.setViewAdapter(new NumericWheelAdapter(activity, 0, 59));
		wheel.addChangingListener(new WheelChangedListener() {
			public void onChanged(WheelView view, int oldValue, int newValue) {
				changes.add(oldValue + ">" + newValue);
			}
		});
		activity.setContentView(wheel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void drag(float distance) {
		long time = SystemClock.uptimeMillis();
		float y = wheel.getHeight() / 2f;
		wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, y, 0));
		for (int i = 1; i <= 10; i++) {
			wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, 50,
					y + distance * i / 10, 0));
		}
		wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, 50,
				y + distance, 0));
	}

	@Test
	public void scrollingUpByTwoItemsReportsEachNewIndex() {
		float itemHeight = wheel.getHeight() / 5f;
		drag(-2.3f * itemHeight);

		assertEquals(2, wheel.getCurrentItem());
		assertEquals("[0>1, 1>2]", changes.toString());
	}

	@Test
	public void onlyACyclicWheelGoesFromTheFirstItemToTheLast() {
		float itemHeight = wheel.getHeight() / 5f;
		drag(itemHeight);
		assertEquals(0, wheel.getCurrentItem());
		assertEquals(0, changes.size());

		wheel.setCyclic(true);
		drag(itemHeight);
		assertEquals(59, wheel.getCurrentItem());
		assertEquals("[0>59]", changes.toString());
	}
}
