/*
 * Row that shows a food memory's name: initView inflates the row layout and finds the name view,
 * and bindData casts the item to FoodMemory and writes its name.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.models.FoodMemory;

public class FoodMemoryView  extends CellView {
	private TextView nameView;

	public FoodMemoryView(Context context) {
		super(context);
	}

	public FoodMemoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bindData(Object object) {
		FoodMemory foodMemory = (FoodMemory)object;
		nameView.setText(foodMemory.getName());
		// The colour is applied on every bind rather than once in initView.
		nameView.setTextColor(getResources().getColor(android.R.color.black));
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_newrecord_listview);
		nameView = (TextView)findViewById(R.id.text_cell_newrecord_listview_recordname);
    }

}
