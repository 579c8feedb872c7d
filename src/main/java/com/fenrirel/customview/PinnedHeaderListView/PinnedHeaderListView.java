package com.fenrirel.customview.PinnedHeaderListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that draws the current section's header pinned at the top, pushed up as the next
 * section's header arrives. Its adapter must be a SectionAdapter.
 */
public class PinnedHeaderListView extends ListView implements
		AbsListView.OnScrollListener {

	private SectionAdapter adapter;
	private View pinnedHeader;
	private float headerOffset;
	private int currentSection = 0;
	private int widthMode, heightMode;
	private boolean pinHeaders = true;

	private OnSectionChangeListener sectionChangeListener;

	public PinnedHeaderListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// Registers itself through super. The overridden setOnScrollListener only stores a
		// listener to forward to.
		super.setOnScrollListener(this);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
	}

	public PinnedHeaderListView(Context context) {
		super(context);
		super.setOnScrollListener(this);
	}

	private int headerPosition = 0;

	/**
	 * Re-measures only when the section changes or no view is reused, so a reused header for the
	 * same section keeps its layout.
	 */
	private View obtainHeaderView(int position, View convertView) {
		View header;
		boolean shouldLayout = position != headerPosition
				|| convertView == null;
		header = adapter.getSectionHeaderView(position, convertView, this);
		if (shouldLayout) {
			measureHeader(header);
			headerPosition = position;
		}
		return header;
	}

	/**
	 * Width follows the list's measured width and last width mode. Height is exact when the layout
	 * params give a positive height, and unbounded otherwise.
	 */
	private void measureHeader(View header) {
		if (header.isLayoutRequested()) {
			int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
					widthMode);
			int heightSpec = 0;
			ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
			if (layoutParams != null && layoutParams.height > 0) {
				heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height,
						MeasureSpec.EXACTLY);
			} else {
				heightSpec = MeasureSpec
						.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			}
			header.measure(widthSpec, heightSpec);
			header.layout(0, 0, header.getMeasuredWidth(),
					header.getMeasuredHeight());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The header is drawn after the children so it covers them. Nothing is drawn with no
		// adapter, with pinning off, or with no current header.
		if (adapter == null || !pinHeaders || pinnedHeader == null) {
			return;
		}
		int saveCount = canvas.save();
		// A negative headerOffset shifts the header up as the next one arrives.
		canvas.translate(0, headerOffset);
		canvas.clipRect(0, 0, getWidth(), pinnedHeader.getMeasuredHeight()); // needed
																				// to
																				// make
																				// sure
																				// that
																				// nothing
																				// is
																				// drawn
																				// outside
																				// of
																				// the
																				// header's
																				// bounds

		pinnedHeader.draw(canvas);
		canvas.restoreToCount(saveCount);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The modes are kept for measuring the pinned header, which is not a child.
		widthMode = MeasureSpec.getMode(widthMeasureSpec);
		heightMode = MeasureSpec.getMode(heightMeasureSpec);
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// The outer listener hears every scroll first, before the pinning logic runs.
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
		// With no items, with pinning off, or while list header views are still in view, no header
		// is pinned and the offset resets.
		if (adapter == null || adapter.getCount() == 0 || !pinHeaders
				|| firstVisibleItem < getHeaderViewsCount()) {
			// 隐藏section头
			pinnedHeader = null;
			headerOffset = 0;

			// Children hidden while pinning are made visible again; null children are skipped.
			for (int position = firstVisibleItem; position < firstVisibleItem
					+ visibleItemCount; position++) {
				View c = getChildAt(position);
				if (c != null) {
					c.setVisibility(View.VISIBLE);
				}
			}
		} else {

			// Positions exclude list header views, e.g. item 5 with 2 header views is adapter
			// position 3.
			int realPosition = firstVisibleItem - getHeaderViewsCount();
			int section = adapter.getSectionForPosition(realPosition);
			int sectionListSatrt = adapter.getSectionListStart(section);
			// The current header view is reused only while the section start is unchanged.
			pinnedHeader = obtainHeaderView(section,
					currentSection == sectionListSatrt ? pinnedHeader : null);

			measureHeader(pinnedHeader);

			currentSection = sectionListSatrt;
			// The offset resets on each scroll and is recomputed from the next visible section
			// header.
			headerOffset = 0.0f;

			// 通知当前section
			if (sectionChangeListener != null) {
				sectionChangeListener.onSectionChange(section);
				Log.i("section", "section" + section);
			}
			// 检查下一个section
			for (int i = realPosition; i < realPosition + visibleItemCount; i++) {
				// A visible section header that overlaps the pinned one from below pushes it up.
				// One that has reached the top is hidden, so only the pinned copy shows.
				if (adapter.isSectionHeader(i)) {
					View child = getChildAt(i - realPosition);
					float headerTop = child.getTop();
					float pinnedHeaderHeight = pinnedHeader
							.getMeasuredHeight();
					child.setVisibility(View.VISIBLE);

					if (pinnedHeaderHeight >= headerTop && headerTop > 0) {
						// E.g. a header 40 px tall with its top at 30 gives an offset of -10.
						headerOffset = headerTop - child.getHeight();
					} else if (headerTop <= 0) {
						child.setVisibility(View.INVISIBLE);
					}
				}
			}
			// Redraw so dispatchDraw paints the header at the new offset.
			invalidate();
		}
	}

	private AbsListView.OnScrollListener scrollListener;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	public void setPinHeaders(boolean pin) {
		pinHeaders = pin;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		pinnedHeader = null;
		// The old pinned header is dropped first. An adapter that is not a SectionAdapter throws
		// ClassCastException here.
		this.adapter = (SectionAdapter) adapter;
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		// Does not replace the internal listener; l is called from this view's own callbacks.
		this.scrollListener = l;
	}

	public void setOnSectionChangeListener(OnSectionChangeListener listener) {
		sectionChangeListener = listener;
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		super.setOnItemClickListener(listener);
	}

}
