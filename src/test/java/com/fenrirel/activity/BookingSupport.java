package com.fenrirel.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;
import com.fenrirel.api.BizApi;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.image.RequestManager;
import com.fenrirel.customview.wheel.WheelView;
import com.fenrirel.models.Biz;
import com.fenrirel.models.Menuinfo;
import com.fenrirel.models.Order;
import com.fenrirel.testing.Backend;
import com.fenrirel.util.PrefUtils;
import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** What the booking tests share: the seeded user signed in, orders placed for him, reading screens. */
final class BookingSupport {
	/** The seeded user 10001, whose phone needs no SMS code. */
	static final String PHONE = "13800000001";

	/** The dispatcher of requests a test sends itself; keeps the last success. */
	static class Result implements ActionDispatcher {
		Object data;
		boolean done;
		public void onStart(String tag, Object d) { }
		public void onSuccess(String tag, Object d) { data = d; }
		public void onError(String tag, Object d) { }
		public void onFinish(String tag, Object d) { done = true; }
	}

	/** Starts the backend and signs in the seeded user 10001. */
	static void signIn() {
		Backend.start();
		new AccountApi(RuntimeEnvironment.getApplication(), new Result()).loginWithPassword(PHONE, "123456", "0", "login");
		waitFor(() -> PrefUtils.getBoolean("islogin", false));
	}

	/** Registers a new user 小王, whose own phone needs no SMS code, and signs him in; returns the phone. */
	static String newUser() {
		Backend.start();
		String phone = "137" + String.format("%08d", new Random().nextInt(100000000));
		AccountApi api = new AccountApi(RuntimeEnvironment.getApplication(), new Result());
		api.getAuthCode(phone, "1", "0");
		waitFor(() -> Backend.lastSms(phone) != null);
		api.register(phone, Backend.lastSms(phone), "小王", "123456");
		waitFor(() -> PrefUtils.getBoolean("islogin", false));
		return phone;
	}

	/**
	 * Runs the main looper's due tasks one by one until the condition holds (at most 15 s), while
	 * the request threads talk to the backend. One by one, so that a slide tip is seen before its
	 * animation ends.
	 */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out; shown: " + texts());
			}
			if (!shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).runOneTask();
			} else {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
	}

	/**
	 * Gives each test a request queue of its own, and at its end waits until all its requests are
	 * answered. The app keeps one queue for its life, but between tests Robolectric drops the main
	 * looper's messages, and a request whose answer is dropped stays open and holds back every
	 * later request to its address.
	 */
	static final class OwnRequests extends ExternalResource {
		@Override
		protected void before() throws Exception {
			RequestManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().stop();
			Field instance = RequestManager.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}

		@Override
		protected void after() {
			waitFor(() -> {
				int[] open = { 0 };
				RequestManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue()
						.cancelAll(request -> open[0]++ < 0);
				return open[0] == 0;
			});
		}
	}

	/** Restaurant 501 as the search and detail screens hand it on: bookable, online, with online pay. */
	static Biz biz501() {
		return new Gson().fromJson("{\"bid\":\"501\",\"name\":\"老北京涮肉\",\"address\":\"东城区王府井大街1号\","
				+ "\"tel\":\"010-65550001\",\"isbook\":1,\"latitude\":39.915,\"longitude\":116.404}", Biz.class);
	}

	/** "yyyy-MM-dd" of the day that many days from now. */
	static String day(int fromToday) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
	}

	/** Books a hall table at 501 for two at 19:00 that many days on, with one dish if asked; returns the oid. */
	static String placeOrder(String phone, int fromToday, boolean withDish) {
		Order order = new Order();
		order.setBid("501");
		order.setEattime(day(fromToday) + " 19:00");
		order.setDinnernum(2);
		order.setSeat(1);
		order.setBookname("小王");
		order.setBooksex(1);
		order.setBookphone(phone);
		order.setRemark("");
		order.setMenuinfo(new ArrayList<Menuinfo>());
		order.setIsbookmenu(0);
		if (withDish) {
			Menuinfo dish = new Menuinfo();
			dish.setBmid("9001");
			dish.setName("手切羊肉");
			dish.setQuantity(1);
			order.getMenuinfo().add(dish);
			order.setIsbookmenu(1);
		}
		Result result = new Result();
		new BizApi(RuntimeEnvironment.getApplication(), result).submitOrder(order);
		waitFor(() -> result.done);
		return ((com.fenrirel.models.OrderResult) result.data).getOid();
	}

	/** Starts the screen as its caller does, with these extras. */
	static <T extends Activity> T start(Class<T> screen, Intent extras) {
		T activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen))
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The screen that the activity started last, as an intent to start it with. */
	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Whether a text is shown anywhere: in a window (screen, dialog, slide tip) or the last toast. */
	static boolean shown(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast()) || texts().contains(text);
	}

	/** The texts of all shown text views of all windows. */
	static List<String> texts() {
		List<String> texts = new ArrayList<String>();
		WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
		for (View root : ((ShadowWindowManagerImpl) shadowOf(wm)).getViews()) {
			collect(root, texts);
		}
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view instanceof TextView && view.isShown()) {
			texts.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	/** Turns a wheel of the open dialog to an item and presses the dialog's "确定". */
	static void confirmDialog(int wheelId, int item) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (wheelId != 0) {
			((WheelView) dialog.findViewById(wheelId)).setCurrentItem(item);
		}
		dialog.findViewById(R.id.positiveButton).performClick();
	}
}
