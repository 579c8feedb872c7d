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

import com.fenrirel.app.MainApplication;
import com.fenrirel.testing.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.function.BooleanSupplier;

/** What the home, topic and restaurant-list tests share: starting a screen against the backend, waiting, reading. */
final class HomeSupport {

	/** Starts the backend, then the screen with the intent's extras, in 北京 as the splash sets it. */
	static <T extends Activity> T start(Class<T> type, Intent intent) {
		Backend.start();
		((MainApplication) RuntimeEnvironment.getApplication()).setCurrentCity("北京");
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** Runs the main looper until the condition holds, while requests go to the backend. */
	static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	/** The screen the activity started last. */
	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** All texts shown on the screen, laid out on a 480x800 display, one per line. */
	static String texts(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		return texts(root);
	}

	/** The texts of all the screen's windows: itself, its dialogs and its slide tips. */
	static String windows(Activity activity) {
		StringBuilder out = new StringBuilder();
		for (View root : ((ShadowWindowManagerImpl) shadowOf((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			out.append(texts(root));
		}
		return out.toString();
	}

	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		if (view instanceof TextView && view.isShown()) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}
}
