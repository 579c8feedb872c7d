/*
 * Draws an ImageView clipped to a rounded rectangle that covers the whole view. The radius starts
 * at 0, so corners stay square until setCorner is called.
 */
package com.fenrirel.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {
	private float cornerRadius;

	public RoundCornerImageView(Context context) {
		super(context);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Path path = new Path();
		int width = getWidth();
		int height = getHeight();
		RectF rectF = new RectF(0.0F, 0.0F, width, height);
		path.addRoundRect(rectF, this.cornerRadius, this.cornerRadius,
				Path.Direction.CW);
		// The clip is set before super.onDraw, so the image is drawn only inside the rounded
		// shape; the path is rebuilt on every draw, so size changes apply.
		canvas.clipPath(path);
		super.onDraw(canvas);
	}

	public void setCorner(float corner) {
		this.cornerRadius = corner;
		invalidate();
	}
}
