/*
 * Shows a short message as a colored strip in its own window over an Activity, at a vertical
 * offset from the top. show adds the container to the window manager and starts a chain of three
 * animations, each begun by the end listener of the one before: slide in for 500 ms, hold for the
 * given duration, slide out for 500 ms, after which HideAnimationListener removes the view. The
 * views, animations and window manager are package-private so those listeners can reach them. Both
 * constructors build the views, so color setters work before show.
 */
package com.fenrirel.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlideTip {

	private Activity activity;
	WindowManager windowManager;

	private String message;
	private int duration;

	private int yOffset;

	TextView tipText;
	LinearLayout container;

	private Animation slideInAnimation;

	Animation slideOutAnimation;

	Animation fadeAnimation;

	/**
	 * Places the tip just below view v: yOffset is v's bottom edge on screen minus the top of the
	 * visible display frame, so a view at screen y 300 that is 100 tall, with the frame top at 75,
	 * gives 325.
	 */
	public SlideTip(Context context, String message, int duration, View v) {

		this.message = message;
		activity = (Activity) context;
		// A null context leaves the views and window manager unset; show and the color setters
		// then do nothing.
		if (activity == null) {
			return;
		}
		this.duration = duration;
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		int h = v.getHeight();
		// 这个容器是覆盖状态栏和标题的，所以要算出高度
		Rect rect = new Rect();
		((Activity) context).getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(rect);
		int statusBar = rect.top;// 状态栏标题栏总高度
		yOffset = location[1] + h - statusBar;
		windowManager = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		initViews();
	}

	/**
	 * Takes the offset from the top directly instead of measuring a view.
	 */
	public SlideTip(Context context, String message, int yOffset, int duration) {
		this.yOffset = yOffset;
		this.message = message;
		activity = (Activity) context;
		if (activity == null) {
			return;
		}
		this.duration = duration;
		windowManager = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		initViews();
	}

	private void initViews() {
		container = new LinearLayout(activity);
		container.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// Create message TextView
		tipText = new TextView(activity);
		tipText.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		tipText.setPadding(5, 5, 5, 5);
		tipText.setGravity(Gravity.CENTER);
		tipText.setText(message);
		tipText.setTextColor(activity.getResources().getColor(
				android.R.color.white));
		tipText.setBackgroundColor(Color.parseColor("#55BB22"));

		container.addView(tipText);

		// Alpha from 1 to 1 changes nothing visible; it only keeps the tip in place for the given
		// duration before the slide-out starts.
		fadeAnimation = new AlphaAnimation(1, 1);
		fadeAnimation.setDuration(duration);

		// Starts one full own height above its place and ends in it; the slide-out below runs the
		// same distance in reverse.
		slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
				-1, Animation.RELATIVE_TO_SELF, 0);
		slideInAnimation.setDuration(500);

		slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
				0, Animation.RELATIVE_TO_SELF, -1);
		slideOutAnimation.setDuration(500);
	}

	public SlideTip show() {
		if (activity == null || activity.isFinishing()) {
			return this;
		}

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params.width = LinearLayout.LayoutParams.MATCH_PARENT;
		params.format = 1; // pixelFormat
		params.x = 0;
		params.y = yOffset;
		params.alpha = 1.0f;
		// FLAG_NOT_TOUCH_MODAL 不阻塞事件传递到后面的窗口
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// With TOP gravity, params.y counts down from the top of the window area, so yOffset is
		// the tip's distance from the top.
		params.gravity = Gravity.TOP;
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION;

		windowManager.addView(container, params);

		tipText.setAnimation(slideInAnimation);
		slideInAnimation.start();
		slideInAnimation.setAnimationListener(new ShowAnimationListener(this));
		fadeAnimation.setAnimationListener(new FadeAnimationListener(this));
		slideOutAnimation
				.setAnimationListener(new HideAnimationListener(this));

		return this;
	}

	/**
	 * Set the background color to the tipText
	 * 
	 * @param bgColor
	 */
	public SlideTip setBackgroundColor(int bgColor) {
		// tipText is null only when the constructor returned early, and then the call is ignored.
		if (tipText != null) {
			tipText.setBackgroundColor(bgColor);
		}
		return this;
	}

	/**
	 * Type 0 gives green, 1 orange and 2 red; any other value keeps the current color.
	 */
	public SlideTip setStyle(int type) {
		// 绿色底#55BB22
		// 橙色底#FB890C
		// 红色底#FF0000
		if (type == 0) {
			setBackgroundColor(Color.parseColor("#55BB22"));
		} else if (type == 1) {
			setBackgroundColor(Color.parseColor("#FB890C"));
		} else if (type == 2) {
			setBackgroundColor(Color.parseColor("#FF0000"));
		}
		return this;
	}
}
