package com.fenrirel.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * ListView whose first row is a zoom header: pulled down from the top, the header grows with the
 * finger and returns to its height on release. A pull that grows it by more than a third of its height
 * refreshes, until setRefreshComplete.
 */
public class PullToZoomListView extends ListView {

	/**
	 * The header grows by half the distance the finger moves.
	 */
	private static final int RATIO = 2;

	private FrameLayout headerContainer;
	private int headerHeight;
	private OnRefreshListener refreshListener;
	private boolean refreshing;
	private boolean pulling;
	private float startY = -1;

	public PullToZoomListView(Context context) {
		super(context);
	}

	public PullToZoomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToZoomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Height of the header at rest, in pixels.
	 */
	public void setHeaderHeight(int height) {
		headerHeight = height;
		if (headerContainer != null) {
			setContainerHeight(height);
		}
	}

	/**
	 * Adds the view as the list's first header row, filling the zoom header.
	 */
	public void setZoomHeaderView(View view) {
		headerContainer = new FrameLayout(getContext());
		headerContainer.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
		headerContainer.addView(view, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addHeaderView(headerContainer);
	}

	public void setPullToRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	/**
	 * Ends a refresh; the next pull past the distance refreshes again.
	 */
	public void setRefreshComplete() {
		refreshing = false;
	}

	private void setContainerHeight(int height) {
		ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
		params.height = height;
		headerContainer.setLayoutParams(params);
	}

	/**
	 * The header is at rest at the top: the list shows its first row from its first pixel.
	 */
	private boolean atTop() {
		return getFirstVisiblePosition() == 0 && getChildCount() > 0
				&& getChildAt(0) == headerContainer && headerContainer.getTop() >= 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (headerContainer == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = atTop() ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startY < 0 && atTop()) {
				startY = ev.getY();
			}
			int grown = startY < 0 ? 0 : (int) (ev.getY() - startY) / RATIO;
			if (grown > 0 || pulling) {
				if (!pulling) {
					// The list stops its own handling of this gesture, so releasing it does not
					// click a row.
					pulling = true;
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
				}
				setContainerHeight(headerHeight + Math.max(grown, 0));
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			if (pulling) {
				pulling = false;
				int grownBy = headerContainer.getLayoutParams().height - headerHeight;
				setContainerHeight(headerHeight);
				if (grownBy > headerHeight / 3 && !refreshing && refreshListener != null) {
					refreshing = true;
					refreshListener.onRefresh();
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
