/*
 * Lists recommended restaurants. Each row is a RecommendRestaurantItemView that draws itself from
 * one GourmetRecommend through bindData. A new row stores itself as its own tag, so a recycled row
 * is fetched back from the tag and rebound to the item at its current position.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.models.GourmetRecommend;
import com.fenrirel.cell.RecommendRestaurantItemView;

import java.util.ArrayList;
import java.util.List;

public class GourmetAdapter extends BaseAdapter {

	private Context context;
	private List<GourmetRecommend> items=new ArrayList<GourmetRecommend>();
	
	public GourmetAdapter(Context context,List<GourmetRecommend> items) {
		this.context=context;
		this.items=items;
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
		RecommendRestaurantItemView view;
		if(convertView==null){
			view=new RecommendRestaurantItemView(context);
			view.setTag(view);
			convertView=view;
		}else{
			view=(RecommendRestaurantItemView)convertView.getTag();
		}
		// Rebinding on every call replaces whatever a recycled row showed before.
		view.bindData(this.items.get(position));
		return convertView;
	}

}
