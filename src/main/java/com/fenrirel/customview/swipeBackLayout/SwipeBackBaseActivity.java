package com.fenrirel.customview.swipeBackLayout;

import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that the user closes by dragging it from its left edge to the right: the content follows
 * the finger, and a release past a third of the width finishes the screen.
 */
public class SwipeBackBaseActivity extends FragmentActivity implements SwipeBackHost {
	/** Width of the left edge where a swipe may start, in dp. */
	private static final int EDGE_SIZE_DP = 20;

	private boolean featureEnabled = true;

	private final List<View> ignoredViews = new ArrayList<View>();

	/** A touch started on the edge. */
	private boolean tracking;

	/** The touch moved far enough to drag the screen. */
	private boolean dragging;

	private float downX;

	/**
	 * Turns the swipe-back gesture on or off; it is on by default.
	 */
	public void setFeatureEnabled(boolean enabled) {
		featureEnabled = enabled;
	}

	@Override
	public void addIgnoredView(View view) {
		ignoredViews.add(view);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (!featureEnabled) {
			return super.dispatchTouchEvent(event);
		}
		View content = findViewById(android.R.id.content);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			float edge = EDGE_SIZE_DP * getResources().getDisplayMetrics().density;
			tracking = event.getX() < edge && !isOnIgnoredView(event);
			dragging = false;
			downX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (tracking) {
				float dx = event.getX() - downX;
				if (!dragging && dx > ViewConfiguration.get(this).getScaledTouchSlop()) {
					// The views under the finger lose the touch once the screen moves.
					dragging = true;
					MotionEvent cancel = MotionEvent.obtain(event);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
				}
				if (dragging) {
					content.setTranslationX(Math.max(0, dx));
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			if (dragging) {
				dragging = false;
				if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getX() - downX > content.getWidth() / 3) {
					finish();
				} else {
					content.setTranslationX(0);
				}
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	private boolean isOnIgnoredView(MotionEvent event) {
		Rect rect = new Rect();
		for (View view : ignoredViews) {
			if (view.isShown() && view.getGlobalVisibleRect(rect) && rect.contains((int) event.getRawX(), (int) event.getRawY())) {
				return true;
			}
		}
		return false;
	}
}
