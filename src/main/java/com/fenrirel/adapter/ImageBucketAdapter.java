/*
 * Shows ImageBucket entries in a list, each as an AlbumBucketView that is created once and reused
 * through its self-tag. The list is kept by reference from the constructor and each getView binds
 * the bucket at the requested position.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.AlbumBucketView;
import com.fenrirel.models.ImageBucket;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {

    private List<ImageBucket> buckets;
    private Context context;

    public ImageBucketAdapter(Context context, List<ImageBucket> buckets) {
        this.buckets = buckets;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list widget asks for no rows and getItem and getView
        // are not reached.
        return buckets != null ? buckets.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumBucketView itemView = null;
        if (convertView == null) {
            itemView = new AlbumBucketView(context);
            itemView.setTag(itemView);
            convertView = itemView;
        } else {
            itemView = (AlbumBucketView) convertView.getTag();
        }
        itemView.bindData(buckets.get(position));
        return convertView;
    }
}
