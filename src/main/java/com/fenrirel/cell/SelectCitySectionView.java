/*
 * Section header row for city selection: initView inflates the section layout and finds its label,
 * and bindData writes the given String section name into it.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrirel.R;

public class SelectCitySectionView extends CellView {
	private TextView cityNameView;
	
	public SelectCitySectionView(Context context) {
		super(context);
	}

	public SelectCitySectionView(Context context,AttributeSet attributeSet) {
		super(context, attributeSet);
	}
	
	@Override
	public void bindData(Object object) {
		String sessionName = (String)object;
		cityNameView.setText(sessionName);
	}

	@Override
	public void initView() {
		// This runs from CellView's constructors, before this class's constructor body.
		setcontent(R.layout.cell_selectcitysection);
		cityNameView = (TextView)findViewById(R.id.cell_selectcitysection_cityname_text);
	}

}
