/*
 * Lists menu categories as MenuCategoryView rows. The row at the stored selected index is marked,
 * and each row receives its position and the whole map list to draw from. Each row stores itself
 * as its tag.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.MenuCategoryView;

import java.util.List;
import java.util.Map;

public class SelectableMapAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String,Object>> items;
	private int selected=-1;
	
	public SelectableMapAdapter(Context context, List<Map<String,Object>> items) {
		this.items = items;
		this.context=context;
	}

	public void setSelected(int selected){
		this.selected=selected;
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MenuCategoryView view;
		
		if (convertView == null) {
			view=new MenuCategoryView(context);
			view.setTag(view);
			convertView=view;
			
		} else {
			view =(MenuCategoryView)convertView.getTag();
		}
		// The selection is set in both branches before binding, so a recycled row drops a previous
		// highlight; -1 marks none.
		if(position==this.selected){
			view.setSelect(true);
		}else{
			view.setSelect(false);
		}
		view.bindData(position,this.items);
		return convertView;
	}

}
