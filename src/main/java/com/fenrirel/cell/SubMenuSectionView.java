/*
 * Section header cell showing one String label: initView inflates its layout and finds the label
 * view, and bindData sets the given String on it.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrirel.R;

public class SubMenuSectionView extends CellView {

	private TextView labelText;
	
	public SubMenuSectionView(Context context) {
		super(context);
	}

	public SubMenuSectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bindData(Object data) {
		String label = (String)data;
		labelText.setText(label);
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_ordermenu_sublistviewsection);
		labelText = (TextView)findViewById(R.id.text_cell_ordermenu_sublistview_section);
	}
	
}
