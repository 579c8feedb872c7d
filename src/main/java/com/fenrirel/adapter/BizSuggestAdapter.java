package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.QuickSearchItemView;
import com.fenrirel.models.Biz;

import java.util.List;

/**
 * Suggested restaurants by name, one QuickSearchItemView per Biz. getItem returns the Biz itself.
 */
public class BizSuggestAdapter extends BaseAdapter {

    private List<Biz> bizList;
    private Context context;

    public BizSuggestAdapter(Context context, List<Biz> bizList) {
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
        QuickSearchItemView itemView;
        if (convertView == null) {
            itemView = new QuickSearchItemView(context);
            itemView.setTag(itemView);
            convertView = itemView;
        } else {
            itemView = (QuickSearchItemView) convertView.getTag();
        }
        itemView.bindData(bizList.get(position).getName());
        return convertView;
    }

}
