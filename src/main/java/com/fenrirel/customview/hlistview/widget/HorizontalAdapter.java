package com.fenrirel.customview.hlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Adapter view of a horizontal list: it tells its OnHorizontalItemClickListener of the taps on
 * its items.
 */
public abstract class HorizontalAdapter<T extends Adapter> extends AdapterView<T> {

	private OnHorizontalItemClickListener itemClickListener;

	public HorizontalAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnHorizontalItemClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		if (itemClickListener == null) {
			return false;
		}
		itemClickListener.onItemClick(this, view, position, id);
		return true;
	}
}
