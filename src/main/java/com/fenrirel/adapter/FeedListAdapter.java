package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.FeedCellView;
import com.fenrirel.models.FeedListItem;

import java.util.List;

/**
 * Shows a user feed with FeedCellView rows. It reads the caller's list, so changes need a notify.
 */
public class FeedListAdapter extends BaseAdapter {

    private List<FeedListItem> feedItems;
    private Context context;

    public FeedListAdapter(Context context, List<FeedListItem> feedItems) {
        this.context = context;
        this.feedItems = feedItems;
    }

    @Override
    public int getCount() {
        return feedItems.size();
    }

    @Override
    public Object getItem(int position) {
        return feedItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedCellView cellView = null;
        if (convertView == null) {
            cellView = new FeedCellView(context);
            cellView.setTag(cellView);
            convertView = cellView;
        } else {
            cellView = (FeedCellView) convertView.getTag();
        }

        cellView.bindData(feedItems.get(position));

        return convertView;
    }

}
