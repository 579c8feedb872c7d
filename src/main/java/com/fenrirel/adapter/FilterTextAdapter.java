/*
 * Shows filter options as text cells. The chosen position gets the highlighted background with
 * white text, and the rest use the plain background with black text. The selection is an index set
 * from outside, and views are reused through a FilterTextHolder tag.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirel.R;

import java.util.ArrayList;
import java.util.List;

public class FilterTextAdapter extends BaseAdapter {
	private List<String> items=new ArrayList<String>();
	private Context context;
	/**
	 * Starts at -1, which no position equals, so nothing is highlighted at first.
	 */
	private int selected=-1;//选中的位置
	
	public FilterTextAdapter(Context context, List<String> items) {
		this.items = items;
		this.context=context;
	}

	/**
	 * Stores the index only; cells repaint when the list next binds them.
	 */
	public void setSelected(int selected){
		this.selected=selected;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterTextHolder item;
		if(convertView==null){
			item=new FilterTextHolder(this);
			convertView=LayoutInflater.from(context).inflate(R.layout.cell_reservateionsearch_filter_order, null);
			item.label=(TextView)convertView.findViewById(R.id.text_cell_orderitem_content);
			item.container=(RelativeLayout)convertView.findViewById(R.id.relative_cell_orderitem);
			convertView.setTag(item);
		}else{
			item=(FilterTextHolder)convertView.getTag();
		}
		// Concatenating with an empty string turns a null entry into the text "null" instead of
		// throwing.
		item.label.setText(""+items.get(position));
		if(selected==position){
			//选中设置
			item.container.setBackgroundResource(R.drawable.bizfilter_grid_cell_on);
			item.label.setTextColor(context.getResources().getColor(R.color.white));
		}else{
			//没选中设置
			item.container.setBackgroundResource(R.drawable.bizfilter_grid_cell);
			item.label.setTextColor(context.getResources().getColor(R.color.common_font_black_color));
			
		}
		return convertView;
	}

}
