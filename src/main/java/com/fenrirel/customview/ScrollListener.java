package com.fenrirel.customview;

import android.widget.ScrollView;

/**
 * Told by CanScrollScrollView of every change of its scroll position.
 */
public interface ScrollListener {
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
}
