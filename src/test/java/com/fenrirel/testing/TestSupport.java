package com.fenrirel.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.api.AccountApi;
import com.fenrirel.api.BizApi;
import com.fenrirel.api.UserApi;
import com.fenrirel.app.MainApplication;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.customview.wheel.WheelView;
import com.fenrirel.image.RequestManager;
import com.fenrirel.models.Biz;
import com.fenrirel.models.Menuinfo;
import com.fenrirel.models.Order;
import com.fenrirel.models.OrderResult;
import com.fenrirel.util.FileUtils;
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

/**
 * What the screen and request tests share: their rule, users signed in against the backend,
 * starting screens, waiting on requests, reading and tapping what is shown, orders placed.
 */
public final class TestSupport {

	/** The seeded user 10001, whose phone needs no SMS code. */
	public static final String PHONE = "13800000001";

	private TestSupport() {
	}

	/**
	 * Gives each test a request queue of its own, and at its end waits until all its requests are
	 * answered. The app keeps one queue for its life, but between tests Robolectric drops the main
	 * looper's messages, and a request whose answer is dropped stays open and holds back every
	 * later request to its address.
	 */
	public static final class OwnRequests extends ExternalResource {
		@Override
		protected void before() throws Exception {
			RequestManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().stop();
			Field instance = RequestManager.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}

		@Override
		protected void after() {
			waitFor(() -> openUrls().isEmpty());
		}
	}

	/** The addresses of the requests sent and not yet answered. */
	public static List<String> openUrls() {
		List<String> open = new ArrayList<String>();
		RequestManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue()
				.cancelAll(request -> !open.add(request.getUrl()));
		return open;
	}

	/** The dispatcher of requests a test sends itself; keeps the last success. */
	public static class Result implements ActionDispatcher {
		public Object data;
		public boolean done;
		public void onStart(String tag, Object d) { }
		public void onSuccess(String tag, Object d) { data = d; }
		public void onError(String tag, Object d) { }
		public void onFinish(String tag, Object d) { done = true; }
	}

	/** Signs in the seeded user 10001 and loads him, as the main screen does at the start. */
	public static void signIn() {
		signIn(PHONE);
		new UserApi(RuntimeEnvironment.getApplication(), new Result()).loadUserData(PrefUtils.getString("uid", ""));
		waitFor(() -> ((MainApplication) RuntimeEnvironment.getApplication()).user != null);
	}

	/** Starts the backend and signs in the user of that phone, whose password is 123456. */
	public static void signIn(String phone) {
		Backend.start();
		new AccountApi(RuntimeEnvironment.getApplication(), new Result()).loginWithPassword(phone, "123456", "0", "login");
		waitFor(() -> PrefUtils.getBoolean("islogin", false));
	}

	/** A phone number no other run has used. */
	public static String newPhone() {
		return "158" + String.format("%08d", new Random().nextInt(100000000));
	}

	/** Registers a new user of that nickname and password 123456 and signs him in; returns his phone. */
	public static String newUser(String nickname) {
		Backend.start();
		String phone = newPhone();
		AccountApi api = new AccountApi(RuntimeEnvironment.getApplication(), new Result());
		api.getAuthCode(phone, "1", "0");
		waitFor(() -> Backend.lastSms(phone) != null);
		api.register(phone, Backend.lastSms(phone), nickname, "123456");
		waitFor(() -> PrefUtils.getBoolean("islogin", false));
		return phone;
	}

	/** Starts the backend; sets 北京 and makes the download folder as the splash does. */
	public static void beijing() {
		Backend.start();
		((MainApplication) RuntimeEnvironment.getApplication()).setCurrentCity("北京");
		FileUtils.checkDir(StoragePaths.downloadDir);
	}

	/**
	 * Runs the main looper's due tasks one by one until the condition holds (at most 15 s), while
	 * the request threads talk to the backend. One by one, so that a slide tip is seen before its
	 * animation ends.
	 */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out; shown: " + texts() + "; open: " + openUrls());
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

	/** Starts the backend, then the screen as its caller does, with these extras. */
	public static <T extends Activity> T start(Class<T> screen, Intent extras) {
		Backend.start();
		T activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen))
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The screen that the activity started last, as an intent to start it with; null if none. */
	public static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Waits for the screen that the activity starts next, as an intent to start it with. */
	public static Intent waitForNext(Activity activity) {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return next(activity);
	}

	/** Types into a field, focused as a user's typing focuses it. */
	public static void type(Activity screen, int id, String text) {
		TextView field = screen.findViewById(id);
		shadowOf(screen).setCurrentFocus(field);
		field.setText(text);
	}

	/** Clicks a view of a screen. */
	public static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Whether a text is shown anywhere: in a window (screen, dialog, slide tip) or the last toast. */
	public static boolean shown(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast()) || texts().contains(text);
	}

	/** The texts of all shown text views of all windows. */
	public static List<String> texts() {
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

	/** All texts shown on the screen, laid out on a 480x800 display, one per line. */
	public static String texts(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		return texts(root);
	}

	/** All texts shown in the view, one per line. */
	public static String texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		StringBuilder out = new StringBuilder();
		for (String text : texts) {
			out.append(text).append('\n');
		}
		return out.toString();
	}

	/** Lays the screen out and taps the shown text, as a finger would: its nearest clickable view gets the click. */
	public static void tap(Activity activity, String text) {
		texts(activity);
		tap(activity.getWindow().getDecorView(), text);
	}

	/** Taps a shown text of the dialog on top. */
	public static void tapDialog(String text) {
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}

	private static void tap(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError(text + " not shown");
		}
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The row of the list that shows the text, or null. */
	public static View row(AdapterView<?> list, String text) {
		ArrayList<View> found = new ArrayList<View>();
		list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		View row = found.isEmpty() ? list : found.get(0);
		while (row != list && row.getParent() != list) {
			row = (View) row.getParent();
		}
		return row == list ? null : row;
	}

	/** Taps the row of the list that shows the text. */
	public static void tapRow(AdapterView<?> list, String text) {
		View row = row(list, text);
		list.performItemClick(row, list.getPositionForView(row), 0);
	}

	/** Turns a wheel of the open dialog to an item (none if 0) and presses the dialog's "确定". */
	public static void confirmDialog(int wheelId, int item) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (wheelId != 0) {
			((WheelView) dialog.findViewById(wheelId)).setCurrentItem(item);
		}
		dialog.findViewById(R.id.positiveButton).performClick();
	}

	/** Restaurant 501 as the search and detail screens hand it on: bookable, online, with online pay. */
	public static Biz biz501() {
		return new Gson().fromJson("{\"bid\":\"501\",\"name\":\"老北京涮肉\",\"address\":\"东城区王府井大街1号\","
				+ "\"tel\":\"010-65550001\",\"isbook\":1,\"latitude\":39.915,\"longitude\":116.404}", Biz.class);
	}

	/** "yyyy-MM-dd" of the day that many days from now. */
	public static String day(int fromToday) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
	}

	/** Books a hall table at 501 for two at 19:00 that many days on, with one dish if asked; returns the oid. */
	public static String placeOrder(String phone, int fromToday, boolean withDish) {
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
		return ((OrderResult) result.data).getOid();
	}
}
