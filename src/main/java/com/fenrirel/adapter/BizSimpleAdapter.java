/*
 * Supplies Biz entries to a list widget with one RestaurantItemView per row. The caller's list is
 * stored by reference and read by every method, positions double as item ids, and getView creates
 * a row only when the list offers none to recycle.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.RestaurantItemView;
import com.fenrirel.models.Biz;

import java.util.ArrayList;
import java.util.List;

public class BizSimpleAdapter extends BaseAdapter {

    private List<Biz> bizList = new ArrayList<Biz>();
    private Context context;

    public BizSimpleAdapter(Context context, List<Biz> bizList) {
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
        RestaurantItemView itemView = null;
        if (convertView == null) {
            itemView = new RestaurantItemView(context);
            itemView.setTag(itemView);
            convertView = itemView;
        } else {
            // A recycled row was tagged with itself when created, so this cast returns the same
            // RestaurantItemView that is rebound below.
            itemView = (RestaurantItemView) convertView.getTag();
        }
        itemView.bindData(bizList.get(position));
        return convertView;
    }

}
