package com.fenrirel.customview.PinnedHeaderListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that draws the current section's header pinned at the top, pushed up as the next
 * section's header arrives. Its adapter must be a PinnedHeaderSectionAdapter.
 */
public class PinnedHeaderListView extends ListView implements
		AbsListView.OnScrollListener {

	private PinnedHeaderSectionAdapter adapter;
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
				View c = getChildAt(position - firstVisibleItem);
				if (c != null) {
					c.setVisibility(View.VISIBLE);
				}
			}
		} else {

			// Positions exclude list header views, e.g. item 5 with 2 header views is adapter
			// position 3.
			int realPosition = firstVisibleItem - getHeaderViewsCount();
			int section = adapter.getSectionForPosition(realPosition);
			int sectionListSatrt = adapter.getSectionStartPosition(section);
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
				sectionChangeListener.onSectionChanged(section);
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
		// The old pinned header is dropped first. An adapter that is not a PinnedHeaderSectionAdapter
		// throws ClassCastException here.
		this.adapter = (PinnedHeaderSectionAdapter) adapter;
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

	/**
	 * Told the section of the list's first visible row on every scroll.
	 */
	public interface OnSectionChangeListener {
		void onSectionChanged(int section);
	}

	/**
	 * Adapter of a list in sections: each section shows its header row, then its items. Positions
	 * count the rows of the adapter, without the list's own header views.
	 */
	public static abstract class PinnedHeaderSectionAdapter extends BaseAdapter {

		public abstract int getSectionCount();

		public abstract int getCountForSection(int section);

		public abstract Object getItem(int section, int position);

		public abstract long getItemId(int section, int position);

		public abstract View getItemView(int section, int position, View convertView,
				ViewGroup parent);

		public abstract View getSectionHeaderView(int section, View convertView,
				ViewGroup parent);

		@Override
		public int getCount() {
			int count = 0;
			for (int section = 0; section < getSectionCount(); section++) {
				count += getCountForSection(section) + 1;
			}
			return count;
		}

		/**
		 * Position of a section's header row: the rows of all earlier sections, each with its
		 * header. With sections of 3 and 5 items, section 2 starts at 10.
		 */
		public int getSectionStartPosition(int section) {
			int position = 0;
			for (int i = 0; i < section; i++) {
				position += getCountForSection(i) + 1;
			}
			return position;
		}

		/**
		 * Section that holds the row; rows past the end count as the last section's.
		 */
		public int getSectionForPosition(int position) {
			int end = 0;
			for (int section = 0; section < getSectionCount(); section++) {
				end += getCountForSection(section) + 1;
				if (position < end) {
					return section;
				}
			}
			return getSectionCount() - 1;
		}

		/**
		 * Index of the row's item within its section, or -1 for a header row or a row past the
		 * end.
		 */
		public int getPositionInSectionForPosition(int position) {
			int start = 0;
			for (int section = 0; section < getSectionCount(); section++) {
				int end = start + getCountForSection(section) + 1;
				if (position < end) {
					return position - start - 1;
				}
				start = end;
			}
			return -1;
		}

		public boolean isSectionHeader(int position) {
			int start = 0;
			for (int section = 0; section < getSectionCount() && start <= position; section++) {
				if (position == start) {
					return true;
				}
				start += getCountForSection(section) + 1;
			}
			return false;
		}

		@Override
		public Object getItem(int position) {
			int inSection = getPositionInSectionForPosition(position);
			return inSection < 0 ? null : getItem(getSectionForPosition(position), inSection);
		}

		@Override
		public long getItemId(int position) {
			int inSection = getPositionInSectionForPosition(position);
			return inSection < 0 ? -1 : getItemId(getSectionForPosition(position), inSection);
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		/**
		 * Header rows are type 0 and item rows type 1, so each kind reuses only its own views.
		 */
		@Override
		public int getItemViewType(int position) {
			return isSectionHeader(position) ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int section = getSectionForPosition(position);
			if (isSectionHeader(position)) {
				return getSectionHeaderView(section, convertView, parent);
			}
			return getItemView(section, getPositionInSectionForPosition(position), convertView,
					parent);
		}
	}

	/**
	 * Item click listener of the list that tells a header row's tap from an item's, with the
	 * section and the item's index in it.
	 */
	public static abstract class ItemClickListener implements AdapterView.OnItemClickListener {

		public abstract void onGroupItemClick(AdapterView<?> parent, View view, int section,
				long id);

		public abstract void onChildItemClick(AdapterView<?> parent, View view, int section,
				int position, long id);

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
			PinnedHeaderListView list = (PinnedHeaderListView) parent;
			int position = rawPosition - list.getHeaderViewsCount();
			if (position < 0 || position >= list.adapter.getCount()) {
				return;
			}
			int section = list.adapter.getSectionForPosition(position);
			if (list.adapter.isSectionHeader(position)) {
				onGroupItemClick(parent, view, section, id);
			} else {
				onChildItemClick(parent, view, section,
						list.adapter.getPositionInSectionForPosition(position), id);
			}
		}
	}

}
