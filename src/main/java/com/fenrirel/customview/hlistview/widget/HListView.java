package com.fenrirel.customview.hlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * List that lays its adapter's rows out left to right and scrolls them sideways with drags and
 * flings. A tap on a row goes to its OnHorizontalItemClickListener. Each row's width comes from
 * its HListLayoutParams.
 */
public class HListView extends HorizontalAdapter<ListAdapter> {

	private ListAdapter adapter;
	private final HListDataObserver dataObserver = new HListDataObserver(this);
	private final GestureDetector gestureDetector;
	private final Scroller scroller;
	private final int touchSlop;
	private boolean dataChanged = true;
	private boolean headerDividersEnabled;
	private boolean footerDividersEnabled;
	private int pendingSelection = -1;
	private int contentWidth;
	private float downX;

	public HListView(Context context) {
		this(context, null);
	}

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new HListGestureListener(this));
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		scrollTo(0, 0);
		dataChanged();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	/**
	 * Scrolls so that the row at position is the first in view; a negative one scrolls to the
	 * start.
	 */
	@Override
	public void setSelection(int position) {
		pendingSelection = Math.max(position, 0);
		requestLayout();
	}

	/**
	 * Whether a divider follows header rows. This list has none, so the setting changes nothing
	 * drawn.
	 */
	public void setHeaderDividersEnabled(boolean enabled) {
		headerDividersEnabled = enabled;
	}

	/**
	 * Whether a divider precedes footer rows. This list has none, so the setting changes nothing
	 * drawn.
	 */
	public void setFooterDividersEnabled(boolean enabled) {
		footerDividersEnabled = enabled;
	}

	void dataChanged() {
		dataChanged = true;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null
				&& adapter.getCount() > 0) {
			View first = adapter.getView(0, null, this);
			first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height = first.getMeasuredHeight();
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int height = bottom - top - getPaddingTop() - getPaddingBottom();
		if (dataChanged) {
			dataChanged = false;
			removeAllViewsInLayout();
			int count = adapter == null ? 0 : adapter.getCount();
			for (int i = 0; i < count; i++) {
				View child = adapter.getView(i, null, this);
				ViewGroup.LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new HListLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
		}
		int x = getPaddingLeft();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams params = child.getLayoutParams();
			child.measure(childSpec(params.width, right - left),
					childSpec(params.height, height));
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(),
					getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		contentWidth = x + getPaddingRight();
		if (pendingSelection >= 0 && pendingSelection < getChildCount()) {
			scrollTo(getChildAt(pendingSelection).getLeft() - getPaddingLeft(), 0);
		}
		pendingSelection = -1;
		scrollByClamped(0);
	}

	private static int childSpec(int size, int available) {
		if (size >= 0) {
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		}
		if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
			return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
		}
		return MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
	}

	private int maxScroll() {
		return Math.max(contentWidth - getWidth(), 0);
	}

	/**
	 * Scrolls by dx pixels, kept between the first row and the last.
	 */
	void scrollByClamped(int dx) {
		scrollTo(Math.max(0, Math.min(getScrollX() + dx, maxScroll())), 0);
	}

	void fling(int velocityX) {
		scroller.fling(getScrollX(), 0, velocityX, 0, 0, maxScroll(), 0, 0);
		invalidate();
	}

	void stopFling() {
		scroller.forceFinished(true);
	}

	/**
	 * Clicks the row under the point, given in this view's coordinates.
	 */
	void tapAt(float x, float y) {
		float contentX = x + getScrollX();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (contentX >= child.getLeft() && contentX < child.getRight()
					&& y >= child.getTop() && y < child.getBottom()) {
				performItemClick(child, i, adapter.getItemId(i));
				return;
			}
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			gestureDetector.onTouchEvent(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			// A sideways drag is the list's, whatever row it started on.
			if (Math.abs(ev.getX() - downX) > touchSlop) {
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		gestureDetector.onTouchEvent(ev);
		return true;
	}
}
