package com.fenrirel.customview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenrirel.customview.wheel.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker that shows five of its adapter's items with the current one in the middle band.
 * A drag moves the items: each time an item crosses the middle, it becomes the current item and
 * the listeners hear of the change. On release the wheel settles on the current item. A cyclic
 * wheel goes on from the last item to the first.
 */
public class WheelView extends View {

	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private final WheelDataObserver dataObserver = new WheelDataObserver(this);
	private final List<WheelChangedListener> changingListeners = new ArrayList<WheelChangedListener>();
	private final Paint linePaint = new Paint();
	/**
	 * Views of the drawn rows, by row from the top, given back to the adapter for reuse.
	 */
	private final View[] rowViews = new View[VISIBLE_ITEMS + 2];
	private int currentItem;
	private boolean cyclic;
	private int itemHeight;
	private int itemWidth;
	/**
	 * How far the items are dragged down from their place, in pixels.
	 */
	private int scrollOffset;
	private float lastY;

	public WheelView(Context context) {
		super(context);
		linePaint.setColor(Color.LTGRAY);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(Color.LTGRAY);
	}

	public void setViewAdapter(WheelAdapter viewAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}
		adapter = viewAdapter;
		adapter.registerDataSetObserver(dataObserver);
		for (int i = 0; i < rowViews.length; i++) {
			rowViews[i] = null;
		}
		itemHeight = 0;
		itemsChanged();
	}

	/**
	 * Keeps the current item within the items and draws them again.
	 */
	void itemsChanged() {
		int count = adapter.getItemsCount();
		if (currentItem >= count) {
			currentItem = Math.max(count - 1, 0);
		}
		scrollOffset = 0;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Shows the item at index in the middle; an index outside the items is ignored.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
			return;
		}
		currentItem = index;
		scrollOffset = 0;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addChangingListener(WheelChangedListener listener) {
		changingListeners.add(listener);
	}

	/**
	 * Measures the first item for the row size.
	 */
	private void measureItems(int width) {
		if (itemHeight > 0 || adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		View item = adapter.getItem(0, rowViews[0], null);
		rowViews[0] = item;
		int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		item.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemHeight = Math.max(item.getMeasuredHeight(), 1);
		itemWidth = item.getMeasuredWidth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 0
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		measureItems(width);
		setMeasuredDimension(
				resolveSize(itemWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
						heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		measureItems(width);
		int middleTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
		int half = rowViews.length / 2;
		for (int row = 0; row < rowViews.length; row++) {
			int index = currentItem + row - half;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			View item = adapter.getItem(index, rowViews[row], null);
			rowViews[row] = item;
			item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			item.layout(0, 0, width, itemHeight);
			int saveCount = canvas.save();
			canvas.translate(getPaddingLeft(), middleTop + (row - half) * itemHeight + scrollOffset);
			item.draw(canvas);
			canvas.restoreToCount(saveCount);
		}
		// The middle band holds the current item.
		canvas.drawLine(0, middleTop, getWidth(), middleTop, linePaint);
		canvas.drawLine(0, middleTop + itemHeight, getWidth(), middleTop + itemHeight, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || adapter.getItemsCount() == 0 || itemHeight == 0) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (event.getY() - lastY));
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Settles on the current item.
			scrollOffset = 0;
			invalidate();
			break;
		}
		return true;
	}

	/**
	 * Moves the items down by dy pixels (up when negative). Each half item of travel past the
	 * middle moves the current item by one, up to the first or last item of a wheel that is not
	 * cyclic.
	 */
	private void scrollBy(int dy) {
		int count = adapter.getItemsCount();
		int oldItem = currentItem;
		scrollOffset += dy;
		while (scrollOffset > itemHeight / 2) {
			if (!cyclic && currentItem == 0) {
				scrollOffset = Math.min(scrollOffset, itemHeight / 2);
				break;
			}
			currentItem = (currentItem - 1 + count) % count;
			scrollOffset -= itemHeight;
		}
		while (scrollOffset < -itemHeight / 2) {
			if (!cyclic && currentItem == count - 1) {
				scrollOffset = Math.max(scrollOffset, -itemHeight / 2);
				break;
			}
			currentItem = (currentItem + 1) % count;
			scrollOffset += itemHeight;
		}
		if (currentItem != oldItem) {
			for (WheelChangedListener listener : changingListeners) {
				listener.onChanged(this, oldItem, currentItem);
			}
		}
		invalidate();
	}
}
