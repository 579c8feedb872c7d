/*
 * Presents Biz entries in a list, each drawn by a RestaurantDetailItemView. Count and items come
 * straight from the list reference passed to the constructor, and each call to getView either
 * builds a new row or rebinds a recycled one to the Biz at that position.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.RestaurantDetailItemView;
import com.fenrirel.models.Biz;

import java.util.ArrayList;
import java.util.List;

public class BizSummaryAdapter extends BaseAdapter {

    private List<Biz> bizList = new ArrayList<Biz>();
    private Context context;

    public BizSummaryAdapter(Context context, List<Biz> bizList) {
        this.context = context;
        this.bizList = bizList;
    }

    @Override
    public int getCount() {
        return bizList.size();
    }

    @Override
    public Object getItem(int position) {
        return bizList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RestaurantDetailItemView itemView = null;
        if (convertView == null) {
            itemView = new RestaurantDetailItemView(context);
            itemView.setTag(itemView);
            convertView = itemView;
        } else {
            itemView = (RestaurantDetailItemView) convertView.getTag();
        }
        // Binding runs on both paths, so a recycled row never keeps the data of the Biz it showed
        // before.
        itemView.bindData(bizList.get(position));
        return convertView;
    }

}
