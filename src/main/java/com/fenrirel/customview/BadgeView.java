package com.fenrirel.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small count badge drawn over a target view. On show, the target is wrapped in a FrameLayout
 * that takes its place in its parent, and the badge sits in that frame at the badge position (a
 * Gravity value).
 */
public class BadgeView extends TextView {

	private final View target;
	private int badgePosition = Gravity.RIGHT | Gravity.TOP;
	private boolean attached;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		int padding = (int) (5 * getResources().getDisplayMetrics().density);
		setPadding(padding, 0, padding, 0);
		setGravity(Gravity.CENTER);
	}

	/**
	 * Fills a rounded badge shape with the colour.
	 */
	public void setBadgeBackgroundColor(int color) {
		GradientDrawable background = new GradientDrawable();
		background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
		background.setColor(color);
		setBackgroundDrawable(background);
	}

	public void setBadgePosition(int gravity) {
		this.badgePosition = gravity;
		if (attached) {
			((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
			requestLayout();
		}
	}

	/**
	 * Puts the badge over its target and makes it visible.
	 */
	public void show() {
		if (!attached) {
			ViewGroup parent = (ViewGroup) target.getParent();
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams targetParams = target.getLayoutParams();
			parent.removeView(target);
			FrameLayout container = new FrameLayout(getContext());
			parent.addView(container, index, targetParams);
			container.addView(target, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			container.addView(this, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
					badgePosition));
			attached = true;
		}
		setVisibility(VISIBLE);
	}
}
