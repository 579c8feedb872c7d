package com.fenrirel.customview;

import android.view.ScaleGestureDetector;

/**
 * Zooms the TouchImageView's picture by each step of a two-finger pinch.
 */
class TouchImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	final TouchImageView view;

	TouchImageScaleListener(TouchImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		view.zoomTo(view.scale * detector.getScaleFactor());
		return true;
	}
}
