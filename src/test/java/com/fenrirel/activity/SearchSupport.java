package com.fenrirel.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrirel.app.MainApplication;
import com.fenrirel.app.StoragePaths;
import com.fenrirel.testing.Backend;
import com.fenrirel.util.FileUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the search and restaurant-detail tests add to BookingSupport: the splash's settings, tapping a shown text. */
final class SearchSupport {

	/** Starts the backend; sets 北京 and makes the download folder as the splash does. */
	static void beijing() {
		Backend.start();
		((MainApplication) RuntimeEnvironment.getApplication()).setCurrentCity("北京");
		FileUtils.checkDir(StoragePaths.downloadDir);
	}

	/** Lays the screen out and taps the shown text, as a finger would: its nearest clickable view gets the click. */
	static void tap(Activity activity, String text) {
		HomeSupport.texts(activity);
		tap(activity.getWindow().getDecorView(), text);
	}

	/** Taps a shown text of the dialog on top. */
	static void tapDialog(String text) {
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
}
