package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.SearchHistoryView;

import java.util.List;

/**
 * Search history rows, one SearchHistoryView per entry. The passed list is used directly.
 */
public class SearchHistoryAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;

    public SearchHistoryAdapter(Context context, List<String> items) {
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
        SearchHistoryView itemView;
        if (convertView == null) {
            itemView = new SearchHistoryView(context);
            itemView.setTag(itemView);
            convertView = itemView;
        } else {
            itemView = (SearchHistoryView) convertView.getTag();
        }
        itemView.bindData(items.get(position));
        return convertView;
    }

}
