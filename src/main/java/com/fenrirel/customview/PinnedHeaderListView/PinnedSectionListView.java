package com.fenrirel.customview.PinnedHeaderListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.fenrirel.customview.PullToZoomListView;

/**
 * Zoom-header list whose adapter (a PinnedHeaderSupport) names pinned rows: once the list is
 * scrolled past a pinned row, a copy of the last such row stays drawn at the top.
 */
public class PinnedSectionListView extends PullToZoomListView {

	private View pinnedView;
	private int pinnedPosition = -1;
	private int pinnedType;

	public PinnedSectionListView(Context context) {
		super(context);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		// The rows may hold new data: the pinned copy is bound again at the next draw.
		pinnedPosition = -1;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		ListAdapter adapter = getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (!(adapter instanceof PinnedHeaderSupport) || getChildCount() == 0) {
			return;
		}
		int first = getFirstVisiblePosition() - getHeaderViewsCount();
		int position = -1;
		for (int i = Math.min(first, adapter.getCount() - 1); i >= 0; i--) {
			if (((PinnedHeaderSupport) adapter).isItemViewTypePinned(i)) {
				position = i;
				break;
			}
		}
		// Nothing is pinned while the pinned row itself is still wholly in view.
		if (position < 0 || (position == first && getChildAt(0).getTop() >= 0)) {
			return;
		}
		if (position != pinnedPosition) {
			int type = adapter.getItemViewType(position);
			pinnedView = adapter.getView(position, type == pinnedType ? pinnedView : null, this);
			pinnedType = type;
			pinnedPosition = position;
			int width = getWidth() - getPaddingLeft() - getPaddingRight();
			pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());
		}
		int saveCount = canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop());
		pinnedView.draw(canvas);
		canvas.restoreToCount(saveCount);
	}
}
