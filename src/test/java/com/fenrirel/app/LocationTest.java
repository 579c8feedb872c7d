package com.fenrirel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The device location the screens rest on: the fix a started client delivers, and distances.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

	@After
	public void clearSettings() {
		System.clearProperty("fenrirel.location.latitude");
		System.clearProperty("fenrirel.location.longitude");
		System.clearProperty("fenrirel.location.city");
	}

	@Test
	public void distanceIsGreatCircleInMetres() {
		// A quarter of the equator is 10 018 754 m; one degree of longitude at 60°N is 55 800 m.
		assertEquals(10018754, DistanceUtil.getDistance(new LatLng(0, 0), new LatLng(0, 90)), 100188);
		assertEquals(55800, DistanceUtil.getDistance(new LatLng(60, 10), new LatLng(60, 11)), 558);
	}

	@Test
	public void startedClientDeliversConfiguredFixUntilStopped() {
		System.setProperty("fenrirel.location.latitude", "31.2304");
		System.setProperty("fenrirel.location.longitude", "121.4737");
		System.setProperty("fenrirel.location.city", "上海市");
		final List<BDLocation> fixes = new ArrayList<BDLocation>();
		LocationClient client = new LocationClient(RuntimeEnvironment.getApplication());
		client.registerLocationListener(fixes::add);
		LocationClientOption option = new LocationClientOption();
		option.setScanSpan(1000);
		client.setLocOption(option);
		client.start();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, fixes.size());
		assertEquals(31.2304, fixes.get(0).getLatitude(), 1e-9);
		assertEquals(121.4737, fixes.get(0).getLongitude(), 1e-9);
		assertEquals("上海市", fixes.get(0).getCity());
		assertNotNull(fixes.get(0).getAddrStr());
		assertNotNull(fixes.get(0).getTime());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(2, fixes.size());

		client.stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(2, fixes.size());
	}
}
