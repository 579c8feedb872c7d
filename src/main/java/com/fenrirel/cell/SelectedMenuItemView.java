/*
 * Row of the chosen-dish list: shows a BizMenu's count with a unit, its name with make and
 * standard name, and its total fee; bindData expects a BizMenu.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.models.BizMenu;

public class SelectedMenuItemView extends CellView {

	private TextView nameText, countText, feeText;
	
	public SelectedMenuItemView(Context context) {
		super(context);
	}

	public SelectedMenuItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindData(Object data) {
		BizMenu menu = (BizMenu)data;
		countText.setText(new StringBuilder().append(menu.getCount()).append("份").toString());
		// Name, make name and standard name are joined with runs of spaces; a null part is
		// appended as the text "null".
		nameText.setText(new StringBuilder().append(menu.getName()).append("   ").append(menu.getMakename())
				.append("    ").append(menu.getStandardname()).toString());
		// The total fee is shown as StringBuilder renders it, with no currency sign.
		feeText.setText(new StringBuilder().append(menu.getTotalFee()).toString());
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_ordermenu_selected_listview);
		
		nameText = (TextView)findViewById(R.id.text_cell_ordermenu_select_listview_bizmenuname);
		countText = (TextView)findViewById(R.id.text_cell_ordermenu_select_listview_bizmenucount);
		feeText = (TextView)findViewById(R.id.text_cell_ordermenu_select_listview_fee);
	}
	
}
