package com.fenrirel.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrirel.api.AccountApi;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.testing.Backend;
import com.fenrirel.util.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** What the account tests share: new users, typing, waiting on the backend, reading screens. */
final class AccountSupport {

	/** The dispatcher of a request a test sends itself. */
	static class Result implements ActionDispatcher {
		public void onStart(String tag, Object d) { }
		public void onSuccess(String tag, Object d) { }
		public void onError(String tag, Object d) { }
		public void onFinish(String tag, Object d) { }
	}

	/** A phone number no other run has used. */
	static String newPhone() {
		return "158" + String.format("%08d", new Random().nextInt(100000000));
	}

	/** Registers "新人" with password 123456 through the api and signs in; returns the phone. */
	static String registered() {
		Backend.start();
		String phone = newPhone();
		AccountApi api = new AccountApi(RuntimeEnvironment.getApplication(), new Result());
		api.getAuthCode(phone, "1", "0");
		waitFor(() -> Backend.lastSms(phone) != null);
		api.register(phone, Backend.lastSms(phone), "新人", "123456");
		waitFor(() -> PrefUtils.getBoolean("islogin", false));
		return phone;
	}

	/**
	 * Runs the main looper and its clock 10 ms at a time until the condition holds, while requests
	 * go to the backend. Frames wait for the clock, so a slide tip stays up for its time.
	 */
	static void waitFor(BooleanSupplier condition) {
		ShadowChoreographer.setPaused(true);
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}

	/** Starts the screen with the extras its caller puts. */
	static <T extends Activity> T start(Class<T> screen, Intent extras) {
		T activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen))
				.setup().get();
		waitFor(() -> true);
		return activity;
	}

	/** Waits for the screen the activity starts next. */
	static Intent next(Activity activity) {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Types into a field, focused as a user's typing focuses it. */
	static void type(Activity screen, int id, String text) {
		TextView field = screen.findViewById(id);
		shadowOf(screen).setCurrentFocus(field);
		field.setText(text);
	}

	/** Clicks a view of a screen. */
	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Whether a text shows: the last toast, or a text view in any window (screen, dialog, slide tip). */
	static boolean shown(String text) {
		WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
		for (View root : ((ShadowWindowManagerImpl) shadowOf(wm)).getViews()) {
			if (contains(root, text)) {
				return true;
			}
		}
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	private static boolean contains(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (contains(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}
}
