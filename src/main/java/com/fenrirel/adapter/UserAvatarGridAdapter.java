/*
 * Shows user avatars in a grid of square cells inflated from single_imageview_item_layout. When
 * exactly five users are given, a sixth cell is added that shows the ordermenu_add drawable;
 * otherwise there is one cell per user. Each avatar loads the userbig size of the user's picture
 * URL through ImageLoaderHelper, and a user without a picture gets an empty image so a recycled
 * cell does not keep an old avatar.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrirel.R;
import com.fenrirel.image.ImageLoaderHelper;
import com.fenrirel.models.User;

import java.util.ArrayList;
import java.util.List;

public class UserAvatarGridAdapter extends BaseAdapter {

    private List<User> users = new ArrayList<User>();
    private Context context;
    private LayoutInflater inflater;
    private int itemSize;

    public UserAvatarGridAdapter(Context context, List<User> group, int itemSize) {
        this.users = group;
        this.context = context;
        this.itemSize = itemSize;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: 5 users give a count of 6, with position 5 as the add cell; 3 users give 3 and
        // no add cell.
        return users.size() == 5 ? (users.size() + 1) : users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            convertView = inflater.inflate(R.layout.single_imageview_item_layout, null);
            imageView = (ImageView) convertView.findViewById(R.id.image_singel);
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            // The tag holds the ImageView itself, not the row, so the recycled path reads it back
            // directly.
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }

        if (position == 5) {
            imageView.setImageResource(R.drawable.ordermenu_add);
        } else {
            if (context != null && users != null && users.get(position).getPicsrc() != null) {
                ImageLoaderHelper imageLoader = ImageLoaderHelper.getInstance(context);
                imageLoader.displayImage(imageView, users.get(position).getPicsrc()
                        .getPicUrlwithSizePattern("userbig"));
            } else {
                imageView.setImageDrawable(null);
            }
        }

        return convertView;
    }

}
