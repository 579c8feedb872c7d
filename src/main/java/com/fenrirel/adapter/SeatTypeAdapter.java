/*
 * Shows seat types in a grid, with each cell reading a map entry for its name and count. A nonzero
 * count shows as a badge, and the position set through setSelected gets the highlighted
 * background. Cells keep their views in a SeatTypeHolder tag.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SeatTypeAdapter extends BaseAdapter {

	private List<Map<String,Object>> items=new ArrayList<Map<String,Object>>();
	private Context context;
	/**
	 * Starts at -1, leaving every cell unselected.
	 */
	private int selected=-1;
	
	public SeatTypeAdapter(Context context, List<Map<String,Object>> items) {
		this.items = items;
		this.context=context;
	}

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		SeatTypeHolder holder;
		if(convertView==null){
			holder=new SeatTypeHolder(this);
			convertView=LayoutInflater.from(this.context).inflate(R.layout.cell_reservateionselecttime_gridseat, null);
			holder.seatType=(TextView)convertView.findViewById(R.id.text_cell_reservationselecttime_seattype);
			holder.count=(TextView)convertView.findViewById(R.id.text_cell_reservationselecttime_count);
			holder.container=(LinearLayout)convertView.findViewById(R.id.relative_cell_reservationselecttime_seat);
			convertView.setTag(holder);
		}else{
			holder=(SeatTypeHolder)convertView.getTag();
		}
		// Each map must hold a String under "name" and an Integer under "count". The casts fail
		// for other types, and a missing count fails on unboxing.
		holder.seatType.setText((String)items.get(position).get("name"));
		// A count of 3 shows "x3", and a count of 0 hides the badge. Visibility is set in both
		// branches because a recycled cell may carry its last state.
		if((Integer)items.get(position).get("count")!=0){
			holder.count.setText("x"+items.get(position).get("count"));
			holder.count.setVisibility(View.VISIBLE);
		}else{
			holder.count.setVisibility(View.GONE);
		}
		
		if(selected==position){
			//选中设置
			holder.container.setBackgroundResource(R.drawable.reservationselecttime_grid_cell_on);
		}else{
			//没选中设置
			holder.container.setBackgroundResource(R.drawable.reservationselecttime_grid_cell);
		}
		return convertView;
	}

}
