/*
 * Lists EatenBiz records, drawing each row as a RestaurantItemView2. The constructor stores the
 * caller's list as is, count and item lookups read it directly, and item ids equal positions.
 * getView builds a row only when no recycled one is supplied; a new row is its own tag, so reuse
 * recovers it with one cast.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.RestaurantItemView2;
import com.fenrirel.models.EatenBiz;

import java.util.ArrayList;
import java.util.List;

public class EatenBizAdapter extends BaseAdapter {

    private List<EatenBiz> eatenBizList = new ArrayList<EatenBiz>();
    private Context context;

    public EatenBizAdapter(Context context, List<EatenBiz> eatenBizList) {
        this.context = context;
        this.eatenBizList = eatenBizList;
    }

    @Override
    public int getCount() {
        return eatenBizList.size();
    }

    @Override
    public Object getItem(int position) {
        return eatenBizList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RestaurantItemView2 itemView = null;
        if (convertView == null) {
            itemView = new RestaurantItemView2(context);
            itemView.setTag(itemView);
            convertView = itemView;
        } else {
            itemView = (RestaurantItemView2) convertView.getTag();
        }

        // Rebinding on every call keeps recycled rows in step with their new position.
        itemView.bindData(eatenBizList.get(position));

        return convertView;
    }

}
