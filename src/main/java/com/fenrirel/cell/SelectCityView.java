/*
 * Row showing one city name: initView inflates the city row layout and finds its label, and
 * bindData casts the item to String and writes it there.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrirel.R;

public class SelectCityView extends CellView {
	private TextView cityNameView;
	
	public SelectCityView(Context context) {
		super(context);
	}

	public SelectCityView(Context context,AttributeSet attributeSet) {
		super(context, attributeSet);
	}
	
	@Override
	public void bindData(Object object) {
		String cityName = (String)object;
		cityNameView.setText(cityName);
	}

	@Override
	public void initView() {
		setcontent(R.layout.cell_selectcity);
		cityNameView = (TextView)findViewById(R.id.cell_selectcity_cityname_text);
	}

}
