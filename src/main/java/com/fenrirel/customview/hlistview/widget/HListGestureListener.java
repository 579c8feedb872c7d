package com.fenrirel.customview.hlistview.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the gestures on an HListView into its scrolls, flings and item taps.
 */
class HListGestureListener extends GestureDetector.SimpleOnGestureListener {

	final HListView listView;

	HListGestureListener(HListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		listView.stopFling();
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		listView.scrollByClamped((int) distanceX);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		listView.fling((int) -velocityX);
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		listView.tapAt(e.getX(), e.getY());
		return true;
	}
}
