/*
 * Single-line list cell: initView inflates its layout and finds one text view, and bindData
 * expects a String and sets it there unchanged.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrirel.R;

public class QuickSearchItemView extends CellView {
    
	private TextView nameText;
	
	public QuickSearchItemView(Context context) {
		super(context);
	}

	public QuickSearchItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bindData(Object data) {
	   nameText.setText((String)data);
	}

	@Override
	public void initView()
	{
		setcontent(R.layout.cell_quickbooksearch_listview);
		nameText = (TextView)findViewById(R.id.cell_quickbooksearch_list_bizname);
	}
	
}
