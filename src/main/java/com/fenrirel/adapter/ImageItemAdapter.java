/*
 * Shows ImageItems in a grid of square AlbumGridItemView cells, one per image. The side length
 * comes from itemSize given to the constructor and is applied as AbsListView layout parameters
 * only when a cell is first built; recycled cells come back from their self-tag already sized and
 * are just rebound.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.fenrirel.cell.AlbumGridItemView;
import com.fenrirel.models.ImageItem;

import java.util.List;

public class ImageItemAdapter extends BaseAdapter {

    private Context context;
    private List<ImageItem> images;
    private int itemSize;

    public ImageItemAdapter(Context context, List<ImageItem> images, int itemSize) {
        this.context = context;
        this.images = images;
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // Unlike ImageGridAdapter there is no extra trailing cell: the count is exactly the number
        // of images.
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumGridItemView itemView = null;
        if (convertView == null) {
            itemView = new AlbumGridItemView(context);
            itemView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            itemView.setTag(itemView);
            convertView = itemView;
        } else {
            itemView = (AlbumGridItemView) convertView.getTag();
        }
        itemView.bindData(images.get(position));
        return convertView;
    }

}
