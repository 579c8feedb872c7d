package com.fenrirel.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener of every change of its scroll position.
 */
public class CanScrollScrollView extends ScrollView {

	private ScrollListener scrollListener;

	public CanScrollScrollView(Context context) {
		super(context);
	}

	public CanScrollScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CanScrollScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollListener != null) {
			scrollListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}
