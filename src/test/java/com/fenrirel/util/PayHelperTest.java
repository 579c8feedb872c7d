package com.fenrirel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayHelperTest {

	@Test
	public void unpaidAnswerReachesHandlerAsFailure() throws InterruptedException {
		final Object[] result = new Object[2];
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				result[0] = msg.what;
				result[1] = msg.obj;
			}
		};
		new PayHelper(Robolectric.buildActivity(Activity.class).get(), handler).pay("oid=8001&total_fee=58");
		for (int i = 0; i < 500 && result[0] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals(1, result[0]);
		assertNotEquals("9000", new PayResult((String) result[1]).getResultStatus());
	}
}
