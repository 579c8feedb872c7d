/*
 * Dialog subclass built with a given theme resource; its setTitle override only passes the title
 * on to Dialog.
 */
package com.fenrirel.customview;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {
	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
	}

}
