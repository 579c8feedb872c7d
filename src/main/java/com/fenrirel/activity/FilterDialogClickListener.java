/*
 * Toggles the bottom sort-and-filter dialog for the restaurant list. If the condition layout is
 * showing, it is hidden instead. Otherwise a dialog opens with six sort options and two
 * checkboxes. The grid adapter is stored on the activity so that FilterItemClickListener can move
 * its highlight. FilterSubmitClickListener then commits the choices into the activity's filter
 * fields.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;

import com.fenrirel.R;
import com.fenrirel.adapter.FilterTextAdapter;

import java.util.ArrayList;
import java.util.List;

class FilterDialogClickListener implements View.OnClickListener{

	final RestaurantAcitivity activity;
	
	FilterDialogClickListener(RestaurantAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// An open condition panel takes priority; this tap only closes it and no dialog opens.
		if(activity.conditionLayout.isShown())
			activity.hideConditionContainer();
		else {
			// The order of these labels is the sort index: positions 0 to 5 become sortType, so
			// the fourth label gives 3.
			List<String> sortList = new ArrayList<String>();
			sortList.add("智能排序");
			sortList.add("离我最近");
			sortList.add("人均最高");
			sortList.add("人均最低");
			sortList.add("人气最高");
			sortList.add("最多好评");
			
			AlertDialog dialog = new AlertDialog.Builder(activity).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();    
			View view = LayoutInflater.from(activity).inflate(
					R.layout.restaurant_filter_view, null);
			
			Button submitButton = (Button) view.findViewById(R.id.filter_submit_bt);
			CheckBox isBook = (CheckBox) view.findViewById(R.id.filter_isbook_cb);
			CheckBox isSpecial = (CheckBox) view.findViewById(R.id.filter_isspecialshops_cb);
			GridView orderGridView = (GridView)view.findViewById(R.id.rest_order_gridview);
			
			activity.themeAdapter = new FilterTextAdapter(activity,sortList);
			orderGridView.setAdapter(activity.themeAdapter);
			// The highlight starts at the committed categoryType, not the pending sortType.
			activity.themeAdapter.setSelected(activity.categoryType);
			activity.themeAdapter.notifyDataSetChanged();
			
			// 初始化 是否可预定 & 是否特色鲜明
			isBook.setChecked(activity.filterOpenNow);
			// Both boxes start from filterOpenNow and filterTakeout and are written back only by
			// the submit listener.
			isSpecial.setChecked(activity.filterTakeout);
			
			orderGridView.setOnItemClickListener(new FilterItemClickListener(FilterDialogClickListener.this));
			submitButton.setOnClickListener(new FilterSubmitClickListener(FilterDialogClickListener.this,isBook, isSpecial, dialog));
			
			// Content and window settings come after show(): AlertDialog installs its own layout
			// when first shown, which would replace an earlier setContentView.
			dialog.setContentView(view);
			Window window = dialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams p = window.getAttributes();
			p.height = WindowManager.LayoutParams.WRAP_CONTENT;
			// The width spans the full display; the height wraps the inflated content.
			p.width = activity.getWindowManager().getDefaultDisplay().getWidth();
			window.setAttributes(p);
			window.setWindowAnimations(R.style.dialogAminbuttom);
		}
	}

}
