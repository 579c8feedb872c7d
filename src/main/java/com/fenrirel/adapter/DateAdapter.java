/*
 * Fills a horizontal list with one cell per date, showing the date as month-day with a weekday
 * label beneath it. The caller marks one position through setSelected, and getView paints that
 * cell in the main color with the raised tab background and every other cell in gray. Cells are
 * reused through an ItemViewHolder stored as the view tag, and both the cell and its inner layout
 * are resized to itemWidth on every bind.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.hlistview.widget.HListLayoutParams;
import com.fenrirel.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateAdapter extends BaseAdapter {

	private List<Date> dates = new ArrayList<Date>();
	private Context context;
	/**
	 * Starts at -1, which matches no position, so no cell is highlighted until setSelected is
	 * called.
	 */
	private int selected = -1;
	private int itemWidth;
	private SimpleDateFormat dateFormat;

	public DateAdapter(Context context, List<Date> dates, int itemWidth) {
		this.context = context;
		this.dates = dates;
		this.itemWidth = itemWidth;
		// The MM-dd pattern renders 5 March as "03-05". One formatter instance is reused for every
		// cell.
		this.dateFormat = new SimpleDateFormat("MM-dd");
	}

	/**
	 * Only stores the index; the highlight appears once the list rebinds its cells, for example
	 * after notifyDataSetChanged.
	 */
	public void setSelected(int selected) {
		this.selected = selected;
	}

	@Override
	public int getCount() {
		return this.dates.size();
	}

	@Override
	public Object getItem(int position) {
		return this.dates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder item;
		if (convertView == null) {
			item = new ItemViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.cell_reservateionselecttime_hlistview, null);
			item.dateText = (TextView) convertView
					.findViewById(R.id.text_cell_reservationselecttime_date);
			item.dayText = (TextView) convertView
					.findViewById(R.id.text_cell_reservationselecttime_week);
			item.contentLayout = (LinearLayout) convertView
					.findViewById(R.id.linear_cell_reservationselecttime);
			convertView.setTag(item);
		} else {
			item = (ItemViewHolder) convertView.getTag();
		}
		item.dateText.setText(dateFormat.format(this.dates.get(position)));
		item.dayText.setText(DensityUtil.getWeekDay(this.dates.get(position)));
		// Colors and background are set in both branches because a recycled cell may still carry
		// the previous selection's look.
		if (this.selected == position) {
			item.dateText.setTextColor(this.context.getResources().getColor(
					R.color.common_main_color));
			item.dayText.setTextColor(this.context.getResources().getColor(
					R.color.common_main_color));
			item.contentLayout.setBackgroundResource(R.drawable.tab_back_on);

		} else {
			item.dateText.setTextColor(this.context.getResources().getColor(
					R.color.common_font_gray_color));
			item.dayText.setTextColor(this.context.getResources().getColor(
					R.color.common_font_gray_color));
			item.contentLayout.setBackgroundResource(R.drawable.tab_back);
		}
		// The params are rebuilt on each call rather than only at inflation, so every cell, new or
		// recycled, is itemWidth wide and fills the list's height. The inner layout gets matching
		// RelativeLayout params and bottom gravity.
		HListLayoutParams hListParams = new HListLayoutParams(itemWidth,
				ViewGroup.LayoutParams.FILL_PARENT);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				itemWidth, RelativeLayout.LayoutParams.FILL_PARENT);
		item.contentLayout.setGravity(Gravity.BOTTOM);
		item.contentLayout.setLayoutParams(params);
		convertView.setLayoutParams(hListParams);
		return convertView;
	}

}
