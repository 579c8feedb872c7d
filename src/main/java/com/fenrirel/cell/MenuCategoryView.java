/*
 * Row of a category list that shows the category name with a count badge. Call setSelect before
 * bindData(int, Object). The positional bindData colors the name by the selected flag, reads the
 * entry at position from a list of maps and shows the badge only for a positive count.
 */
package com.fenrirel.cell;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.BadgeView;

import java.util.List;
import java.util.Map;

public class MenuCategoryView extends CellView {

	private TextView nameView;
	private BadgeView badgeView;
	private boolean selected;
	
	public MenuCategoryView(Context context) {
		super(context);
	}

	public MenuCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bindData(int position, Object data) {
		List<Map<String,Object>> sectionList = (List<Map<String,Object>>)data;
		Map<String,Object> item = sectionList.get(position);
		// Selected rows get a white background with main-color text; others get a grey background
		// with black text.
		if (selected) {
			nameView.setBackgroundResource(R.color.white);
			nameView.setTextColor(getResources().getColor(R.color.common_main_color));
		} else {
			nameView.setBackgroundResource(R.color.back_gray);
			nameView.setTextColor(getResources().getColor(android.R.color.black));
		}
		nameView.setText((String)item.get("name"));
		// The map must hold an Integer under "count"; e.g. 3 shows a badge reading 3, while 0 or
		// less hides it with GONE.
		int count = (Integer)item.get("count");
		if (count > 0) {
			badgeView.setVisibility(View.VISIBLE);
			badgeView.setText(String.valueOf(count));
		} else {
			badgeView.setVisibility(View.GONE);
		}
	}

	/**
	 * Does nothing; the name and badge are set only by the positional overload.
	 */
	@Override
	public void bindData(Object data) {
		
	}

	@Override
	protected void initView() {
		setcontent(R.layout.cell_ordermenu_mainlistview);
		nameView = (TextView)findViewById(R.id.text_cell_ordermenu_listview_main);
		
		// The badge is attached to the name view and styled once here; bindData only changes its
		// visibility and text.
		badgeView = new BadgeView(context, nameView);
		badgeView.setBadgeBackgroundColor(getResources().getColor(R.color.common_main_color));
		badgeView.setBadgePosition(5);
		badgeView.setTextSize(12);
		badgeView.setTextColor(Color.WHITE);
		badgeView.show();
	}
	
	public void setSelect(boolean selected) {
		this.selected = selected;
	}
	
}
