package com.fenrirel.activity;

import static com.fenrirel.activity.BookingSupport.*;

import com.fenrirel.api.BizApi;
import com.fenrirel.core.ActionDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H8ScratchTest {
	@Test
	public void t() {
		com.fenrirel.testing.Backend.start();
		final StringBuilder ev = new StringBuilder();
		ActionDispatcher d = new ActionDispatcher() {
			public void onStart(String t, Object o) { ev.append("start " + t + "\n"); }
			public void onSuccess(String t, Object o) { ev.append("ok " + t + " " + o + "\n"); }
			public void onError(String t, Object o) { ev.append("err " + t + " " + o + "\n"); }
			public void onFinish(String t, Object o) { ev.append("fin " + t + "\n"); }
		};
		new BizApi(RuntimeEnvironment.getApplication(), d).searchBiz("北京", "", "", "", "", 0, "涮肉", "0.0", "0.0", 0, 20, null, null, false, false, -1, -1, true);
		try { waitFor(() -> ev.toString().contains("fin")); } catch (AssertionError e) { }
		System.out.println("EVENTS " + ev);
	}
}
