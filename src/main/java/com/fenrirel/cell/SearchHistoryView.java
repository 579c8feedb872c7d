/*
 * Row that shows one search history entry; bindData casts the item to String and writes it into
 * the row's text view.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrirel.R;

public class SearchHistoryView extends CellView {
	private TextView textView;

	public SearchHistoryView(Context context) {
		super(context);
	}

	public SearchHistoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bindData(Object object) {
		String text = (String)object;
		// Appending "" turns a null entry into the text "null".
		textView.setText(text+"");
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_searchhistory_item);
		textView = (TextView)findViewById(R.id.searchhistory_text_tv);
	}

}
