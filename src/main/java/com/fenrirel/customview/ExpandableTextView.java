package com.fenrirel.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical layout whose first child is a text shown in at most three lines while closed and in
 * full while open. The view is tagged with its class name, which ExpandableTextViewListView looks
 * for in each row.
 */
public class ExpandableTextView extends LinearLayout {

	private static final int CLOSED_LINES = 3;

	private TextView contentView;
	private boolean closed = true;

	public ExpandableTextView(Context context) {
		super(context);
		init(context);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		setTag(ExpandableTextView.class.getName());
		contentView = new TextView(context);
		contentView.setMaxLines(CLOSED_LINES);
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setText(String text) {
		contentView.setText(text);
	}

	public boolean getIsClosed() {
		return closed;
	}

	/**
	 * Opens a closed text and closes an open one.
	 */
	public void toggleExpandTextView() {
		closed = !closed;
		contentView.setMaxLines(closed ? CLOSED_LINES : Integer.MAX_VALUE);
	}
}
