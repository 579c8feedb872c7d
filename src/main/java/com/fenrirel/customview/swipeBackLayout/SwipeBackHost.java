package com.fenrirel.customview.swipeBackLayout;

import android.view.View;

/**
 * A screen that closes on a swipe from its left edge; touches that start on an ignored view are
 * left to that view.
 */
public interface SwipeBackHost {
	void addIgnoredView(View view);
}
