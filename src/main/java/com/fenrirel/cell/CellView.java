/*
 * Base for list cells: each constructor stores the context and then calls initView, where a
 * subclass inflates its layout with setcontent and finds its views; bindData then fills them per
 * item.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public abstract class CellView extends LinearLayout {
	protected Context context;
	
	public CellView(Context context) {
		super(context);
		this.context = context;
		// This runs before the subclass constructor bodies and field initializers, so subclass
		// fields assigned in initView must not have initializers.
		initView();
	}
	
	public CellView(Context context,AttributeSet attributeSet) {
		super(context,attributeSet);
		this.context = context;
		initView();
	}
	
	public void bindData(int position, Object object) {
	}
	
	public abstract void bindData(Object object);
	
	protected abstract void initView();
	
	protected void setcontent(int layoutResId) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		if (inflater != null) {
			// Passing this as the root attaches the inflated layout as children of this
			// LinearLayout.
			inflater.inflate(layoutResId, this);
		}
	}
}
