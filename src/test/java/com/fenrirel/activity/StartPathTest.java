package com.fenrirel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.fenrirel.R;
import com.fenrirel.testing.TestSupport.OwnRequests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start: the splash, the first-run guide and the way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

	@Rule
	public final OwnRequests requests = new OwnRequests();

	/** Starts the splash and lets its 1 s logo animation run out; returns the screen it opened. */
	private static Intent runSplash() {
		SplishActivity splash = Robolectric.buildActivity(SplishActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void firstRunShowsTheGuideWhoseLastPageOpensTheMainScreen() {
		Intent next = runSplash();
		assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());

		LaunchActivity guide = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.activity_launch_viewpager);
		ViewGroup dots = (ViewGroup) guide.findViewById(R.id.activity_launch_dotlinear);
		View start = guide.findViewById(R.id.text_launcher_start);
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals(5, dots.getChildCount());
		assertEquals(View.GONE, start.getVisibility());

		pager.setCurrentItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, dots.getVisibility());
		assertEquals(View.VISIBLE, start.getVisibility());

		start.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void laterRunsGoStraightToTheMainScreen() {
		runSplash();
		assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
	}
}
