package com.fenrirel.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView that shows header views above its items. A header fills a whole row: it is the row's
 * first cell, drawn across the grid's width, and the row's other cells stay empty. So each header
 * takes numColumns positions, and the first item comes after them.
 */
public class GridView extends android.widget.GridView {

	private final List<View> headers = new ArrayList<View>();
	private HeaderAdapter headerAdapter;

	public GridView(Context context) {
		super(context);
	}

	public GridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void addHeaderView(View view) {
		FrameLayout row = new FullWidthFrame(this);
		row.addView(view);
		headers.add(row);
		if (headerAdapter != null) {
			headerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		headerAdapter = new HeaderAdapter(this, adapter);
		super.setAdapter(headerAdapter);
	}

	/** The listener gets the item's own position, counted without the header cells. */
	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		super.setOnItemClickListener(listener == null ? null : new ItemClickListener(this, listener));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int columns = getNumColumns();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The column count is known only after measuring; the header rows take that many cells.
		if (columns != getNumColumns() && headerAdapter != null) {
			headerAdapter.notifyDataSetChanged();
		}
	}

	int headerCells() {
		return headers.size() * Math.max(getNumColumns(), 1);
	}

	/**
	 * A header's frame: measured as wide as the grid, whatever the column width.
	 */
	private static class FullWidthFrame extends FrameLayout {
		private final GridView grid;

		FullWidthFrame(GridView grid) {
			super(grid.getContext());
			this.grid = grid;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	/**
	 * Passes an item's click on to the grid's listener with the header cells taken off its position.
	 */
	private static class ItemClickListener implements OnItemClickListener {
		final GridView grid;
		final OnItemClickListener listener;

		ItemClickListener(GridView grid, OnItemClickListener listener) {
			this.grid = grid;
			this.listener = listener;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			listener.onItemClick(parent, view, position - grid.headerCells(), id);
		}
	}

	/**
	 * Passes the wrapped adapter's changes on to the grid.
	 */
	private static class WrappedAdapterObserver extends DataSetObserver {
		final HeaderAdapter owner;

		WrappedAdapterObserver(HeaderAdapter owner) {
			this.owner = owner;
		}

		@Override
		public void onChanged() {
			owner.notifyDataSetChanged();
		}

		@Override
		public void onInvalidated() {
			owner.notifyDataSetInvalidated();
		}
	}

	/**
	 * Puts the header cells before the items of the wrapped adapter, and follows its changes.
	 */
	private static class HeaderAdapter extends BaseAdapter {
		private final GridView grid;
		private final ListAdapter adapter;
		private final WrappedAdapterObserver wrappedObserver = new WrappedAdapterObserver(this);
		private int observers;

		HeaderAdapter(GridView grid, ListAdapter adapter) {
			this.grid = grid;
			this.adapter = adapter;
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			super.registerDataSetObserver(observer);
			if (observers++ == 0 && adapter != null) {
				adapter.registerDataSetObserver(wrappedObserver);
			}
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			super.unregisterDataSetObserver(observer);
			if (--observers == 0 && adapter != null) {
				adapter.unregisterDataSetObserver(wrappedObserver);
			}
		}

		public int getCount() {
			return grid.headerCells() + (adapter == null ? 0 : adapter.getCount());
		}

		public Object getItem(int position) {
			int headerCells = grid.headerCells();
			return position < headerCells ? null : adapter.getItem(position - headerCells);
		}

		public long getItemId(int position) {
			int headerCells = grid.headerCells();
			return position < headerCells ? -1 : adapter.getItemId(position - headerCells);
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			int headerCells = grid.headerCells();
			return position >= headerCells && adapter.isEnabled(position - headerCells);
		}

		@Override
		public int getViewTypeCount() {
			return adapter == null ? 1 : adapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			int headerCells = grid.headerCells();
			if (position < headerCells) {
				// Header frames are kept by the grid; the empty cells beside them are not reused.
				return position % Math.max(grid.getNumColumns(), 1) == 0
						? ITEM_VIEW_TYPE_HEADER_OR_FOOTER : ITEM_VIEW_TYPE_IGNORE;
			}
			return adapter.getItemViewType(position - headerCells);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			int headerCells = grid.headerCells();
			if (position < headerCells) {
				int columns = Math.max(grid.getNumColumns(), 1);
				if (position % columns == 0) {
					return grid.headers.get(position / columns);
				}
				View empty = new View(parent.getContext());
				empty.setVisibility(INVISIBLE);
				return empty;
			}
			return adapter.getView(position - headerCells, convertView, parent);
		}
	}
}
