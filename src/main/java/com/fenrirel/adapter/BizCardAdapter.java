/*
 * Feeds a list of Biz entries to a list widget, drawing each row as a FoodMemoryBizCell. The
 * constructor keeps the caller's list itself, not a copy, so count, item and row all read from
 * that one list, and item ids are simply positions.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.FoodMemoryBizCell;
import com.fenrirel.models.Biz;

import java.util.ArrayList;
import java.util.List;

public class BizCardAdapter extends BaseAdapter {

    private List<Biz> bizList = new ArrayList<Biz>();
    private Context context;

    public BizCardAdapter(Context context, List<Biz> bizList) {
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
        FoodMemoryBizCell itemView = null;
        if (convertView == null) {
            itemView = new FoodMemoryBizCell(context);
            // The cell is its own tag, so a recycled row hands back the same cell through getTag
            // and no separate holder is needed.
            itemView.setTag(itemView);
            convertView = itemView;
        } else {
            itemView = (FoodMemoryBizCell) convertView.getTag();
        }
        itemView.bindData(bizList.get(position));
        return convertView;
    }

}
