package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.RestaurantCommentView;
import com.fenrirel.customview.ExpandableTextViewListView;
import com.fenrirel.models.TopicBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic's restaurants, one RestaurantCommentView row each, whose recommendation expands in place
 * inside listView. The caller's list is kept by reference.
 */
public class TopicBizAdapter extends BaseAdapter {

	private ExpandableTextViewListView listView;
	private Context context;
	private List<TopicBiz> items = new ArrayList<TopicBiz>();

	public TopicBizAdapter(ExpandableTextViewListView listView, Context context, List<TopicBiz> items) {
		this.listView = listView;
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
		RestaurantCommentView cell;
		if (convertView == null) {
			cell = new RestaurantCommentView(context);
			cell.setTag(cell);
			convertView = cell;
		} else {
			cell = (RestaurantCommentView) convertView.getTag();
		}
		cell.bindData(position, items.get(position), listView);
		return convertView;
	}

}
