package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.RecommendCell;
import com.fenrirel.models.RecommendBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * Home recommendations, a restaurant or a food memory per RecommendCell row. The caller's list is
 * kept by reference.
 */
public class RecommendAdapter2 extends BaseAdapter {

	private List<RecommendBiz> items = new ArrayList<RecommendBiz>();
	private Context context;

	public RecommendAdapter2(Context context, List<RecommendBiz> items) {
		this.context = context;
		this.items = items;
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
		RecommendCell cell;
		if (convertView == null) {
			cell = new RecommendCell(context);
			cell.setTag(cell);
			convertView = cell;
		} else {
			cell = (RecommendCell) convertView.getTag();
		}
		cell.bindData(items.get(position));
		return convertView;
	}

}
