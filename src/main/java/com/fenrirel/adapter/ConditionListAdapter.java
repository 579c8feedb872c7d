/*
 * Shows plain strings in a list, each row inflated from the cell_condcation_listview layout with
 * its text in one TextView. A ConditionViewHolder caches that TextView on the row's tag, so
 * findViewById runs only when a row is first inflated and recycled rows go straight to setText.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrirel.R;

import java.util.ArrayList;
import java.util.List;

public class ConditionListAdapter extends BaseAdapter {

    private List<String> items = new ArrayList<String>();
    private Context context;
    private LayoutInflater inflater;

    public ConditionListAdapter(Context context, List<String> group) {
        this.context = context;
        this.items = group;
        // The inflater is made once here and reused by every getView call.
        inflater = LayoutInflater.from(this.context);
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
        ConditionViewHolder holder;
        if (convertView == null) {
            holder = new ConditionViewHolder(this);
            convertView = inflater.inflate(R.layout.cell_condcation_listview, null);

            holder.label = (TextView) convertView
                    .findViewById(R.id.text_cell_condcation_listview);

            convertView.setTag(holder);
        } else {
            holder = (ConditionViewHolder) convertView.getTag();
        }

        // Text is set on every call, new or recycled, so a reused row shows the string for its
        // current position.
        holder.label.setText(items.get(position));
        return convertView;
    }

}
