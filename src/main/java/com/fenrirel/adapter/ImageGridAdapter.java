/*
 * Fills an image grid with the given ImageItems plus one extra cell at the end. Each cell is an
 * AlbumGridView sized itemSize by itemSize; cells at image positions are bound with mode 0 and
 * their image, while the extra last cell is bound with mode 1 and no image.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.fenrirel.cell.AlbumGridView;
import com.fenrirel.models.ImageItem;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    private List<ImageItem> images;
    private int itemSize;

    public ImageGridAdapter(Context context, List<ImageItem> images, int itemSize) {
        this.context = context;
        this.images = images;
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // One more than the image count: with 4 images, positions 0 to 3 show images and position
        // 4 is the extra cell.
        return images.size() + 1;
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
        AlbumGridView itemView = null;
        if (convertView == null) {
            itemView = new AlbumGridView(context);
            // The square size is set only when a cell is created; recycled cells keep it.
            itemView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            itemView.setTag(itemView);
            convertView = itemView;
        } else {
            itemView = (AlbumGridView) convertView.getTag();
        }

        if (position == images.size()) {
            itemView.bindData(1, null);
        } else {
            itemView.bindData(0, images.get(position));
        }
        return convertView;
    }
}
