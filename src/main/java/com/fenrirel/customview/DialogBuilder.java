/*
 * Collects a dialog's title, message or custom view and up to two buttons through chained setters,
 * then create inflates a layout into a themed CustomDialog. Button taps go through
 * PositiveClickListener and NegativeClickListener, which read this builder's listener fields when
 * tapped, not when the dialog is made. The window is centered and sized to five sixths of the
 * display width, so the context must be an Activity.
 */
package com.fenrirel.customview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;

public class DialogBuilder {
	private Context context;
	private String message, title, positiveText, negativeText;

	/**
	 * Package-private so the two click listener classes can read them at tap time.
	 */
	DialogInterface.OnClickListener positiveListener, negativeListener;
	private View customView;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	public CustomDialog create() {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call makes a new dialog and inflates a fresh layout, so one builder can produce
		// several dialogs.
		final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
		View layout = inflater.inflate(R.layout.tzx_layout_mydialog, null);
		dialog.addContentView(layout, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.title)).setText(title);
		// set the confirm button
		if (positiveText != null) {
			((TextView) layout.findViewById(R.id.positiveButton))
					.setText(positiveText);
			// With text but no listener the button is shown, yet no click handler is attached to
			// it.
			if (positiveListener != null) {
				((TextView) layout.findViewById(R.id.positiveButton))
						.setOnClickListener(new PositiveClickListener(this,
								dialog));
			}
		} else {
			// if no confirm button just set the visibility to GONE
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}
		// set the cancel button
		if (negativeText != null) {
			((TextView) layout.findViewById(R.id.negativeButton))
					.setText(negativeText);
			// Same rule as the positive button: visible with text, tappable only if a listener was
			// given.
			if (negativeListener != null) {
				((TextView) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new NegativeClickListener(this,
								dialog));
			}
		} else {
			// if no cancel button just set the visibility to GONE
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}
		// set the content message
		if (message != null) {
			((TextView) layout.findViewById(R.id.dialog_message))
					.setText(message);
		} else if (customView != null) {
			// if no message set
			// add the contentView to the dialog body
			((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
			((LinearLayout) layout.findViewById(R.id.content)).addView(
					customView, new LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));
		}
		// The content area now holds the message text or the custom view; when both were set, the
		// message wins and the custom view is not added.
		dialog.setContentView(layout);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER); // 设置居中
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Five sixths of the display width, rounded down by integer division: a 1080-pixel display
		// gives 1080 * 5 / 6 = 900; a non-Activity context throws ClassCastException here.
		p.width = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getWidth() * 5 / 6;
		dialogWindow.setAttributes(p);
		dialogWindow.setWindowAnimations(R.style.dialogAmincenter);
		return dialog;
	}

	/**
	 * Shown only when no message has been set.
	 */
	public DialogBuilder setCustomView(View v) {
		customView = v;
		return this;
	}

	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;

	}

	/**
	 * A null text hides this button in create; the listener receives the dialog and
	 * BUTTON_POSITIVE.
	 */
	public DialogBuilder setPositiveButton(String text,
			DialogInterface.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
		return this;
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * A null text hides this button in create; the listener receives the dialog and
	 * BUTTON_NEGATIVE.
	 */
	public DialogBuilder setNegativeButton(String text,
			DialogInterface.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
		return this;

	}
}
