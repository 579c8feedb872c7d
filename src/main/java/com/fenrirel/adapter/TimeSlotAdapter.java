/*
 * Shows reservation time slots as square grid cells of itemWidth, with each cell reading a map
 * entry for its time text and optional discount. The discount badge shows only for a discount
 * other than 10, and the position set through setSelected gets the highlighted background. Cells
 * keep their views in a TimeSlotHolder tag and are resized on every bind.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimeSlotAdapter extends BaseAdapter {
	private int itemWidth;
	private List<Map<String,Object>> items=new ArrayList<Map<String,Object>>();
	private Context context;
	/**
	 * Starts at -1, marking no slot as selected.
	 */
	private int selected=-1;
	
	public TimeSlotAdapter(Context context, List<Map<String,Object>> items,int itemWidth) {
		this.items = items;
		this.context=context;
		this.itemWidth=itemWidth;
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
		TimeSlotHolder holder;
		if(convertView==null){
			holder=new TimeSlotHolder(this);
			convertView=LayoutInflater.from(this.context).inflate(R.layout.cell_reservateionselecttime_gridtime, null);
			holder.time=(TextView)convertView.findViewById(R.id.text_cell_reservationselecttime_time);
			holder.discount=(TextView)convertView.findViewById(R.id.text_cell_reservationselecttime_discount);
			holder.container=(RelativeLayout)convertView.findViewById(R.id.relative_cell_reservationselecttime);
			convertView.setTag(holder);
		}else{
			holder=(TimeSlotHolder)convertView.getTag();
		}
		holder.time.setText((String)items.get(position).get("time"));
		// A missing discount hides the badge. A present discount must be a Double, or the cast
		// fails. A value of 10 hides the badge, while 8.5 shows as "8.5折" and 8.0 as "8.0折".
		if(items.get(position).get("discount")!=null){
			//有折扣才显示
			holder.discount.setVisibility(View.VISIBLE);
			if((Double)items.get(position).get("discount")==10){
				//10折不显示
				holder.discount.setVisibility(View.GONE);
			}else{
				holder.discount.setText(items.get(position).get("discount")+"折");
			}
			
		}else{
			holder.discount.setVisibility(View.GONE);
		}
		
		if(selected==position){
			//选中设置
			holder.container.setBackgroundResource(R.drawable.reservationselecttime_grid_cell_on);
		}else{
			//没选中设置
			holder.container.setBackgroundResource(R.drawable.reservationselecttime_grid_cell);
		}
		// Cells are sized square on each call, so recycled cells also take itemWidth.
		convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
		
		return convertView;
	}

}
