package com.fenrirel.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenrirel.R;
import com.fenrirel.image.ImageLoaderHelper;

/**
 * One page of the picture viewer: a picture that zooms between 1x and 3x with two fingers and is
 * dragged with one finger while zoomed, under its title and its save and delete buttons.
 */
public class TouchImageView extends FrameLayout {

	private static final float MAX_SCALE = 3f;

	private final ImageView imageView;
	private final ScaleGestureDetector scaleDetector;
	private String imageUrl;
	float scale = 1f;
	private float lastX;
	private float lastY;

	public TouchImageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.customview_touch_image, this, true);
		imageView = (ImageView) findViewById(R.id.touch_image_iv);
		scaleDetector = new ScaleGestureDetector(context, new TouchImageScaleListener(this));
	}

	/**
	 * Shows the picture at the URL.
	 */
	public void setImageData(String url) {
		this.imageUrl = url;
		reLoad();
	}

	/**
	 * Shows the picture again, unzoomed, as when the page comes back into the pager.
	 */
	public void reLoad() {
		zoomTo(1f);
		ImageLoaderHelper.getInstance(getContext()).displayImage(imageView, imageUrl);
	}

	/**
	 * Lets go of the picture while the page is out of the pager.
	 */
	public void recycle() {
		zoomTo(1f);
		imageView.setImageDrawable(null);
	}

	void zoomTo(float newScale) {
		scale = Math.max(1f, Math.min(newScale, MAX_SCALE));
		imageView.setScaleX(scale);
		imageView.setScaleY(scale);
		if (scale == 1f) {
			imageView.setTranslationX(0);
			imageView.setTranslationY(0);
		} else {
			float maxX = getWidth() * (scale - 1) / 2;
			float maxY = getHeight() * (scale - 1) / 2;
			imageView.setTranslationX(Math.max(-maxX, Math.min(maxX, imageView.getTranslationX())));
			imageView.setTranslationY(Math.max(-maxY, Math.min(maxY, imageView.getTranslationY())));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// While zoomed, the pager must leave the drags to the picture.
		if (scale > 1f || event.getPointerCount() > 1) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (scale > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
				// The picture may move until its edge reaches the page's edge.
				float maxX = getWidth() * (scale - 1) / 2;
				float maxY = getHeight() * (scale - 1) / 2;
				imageView.setTranslationX(Math.max(-maxX, Math.min(maxX,
						imageView.getTranslationX() + event.getX() - lastX)));
				imageView.setTranslationY(Math.max(-maxY, Math.min(maxY,
						imageView.getTranslationY() + event.getY() - lastY)));
			}
			break;
		}
		int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		lastX = event.getX(index);
		lastY = event.getY(index);
		super.onTouchEvent(event);
		return true;
	}
}
