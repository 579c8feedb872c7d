/*
 * Lists UserExist records as FindFriendCellView rows, each built with the UserApi given to the
 * constructor so the cell can act through it. getView reuses a recycled cell from its self-tag and
 * passes both the position and the record to bindData.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.api.UserApi;
import com.fenrirel.cell.FindFriendCellView;
import com.fenrirel.models.UserExist;

import java.util.List;

public class UserExistAdapter extends BaseAdapter {

    /**
     * Used as given; count and item lookups read it directly, and positions double as ids.
     */
    private List<UserExist> userList;
    private Context context;
    private UserApi callback;

    public UserExistAdapter(Context context, List<UserExist> userList, UserApi api) {
        this.context = context;
        this.userList = userList;
        this.callback = api;
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public Object getItem(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FindFriendCellView friendView = null;
        if (convertView == null) {
            friendView = new FindFriendCellView(context, callback);
            friendView.setTag(friendView);
            convertView = friendView;
        } else {
            friendView = (FindFriendCellView) convertView.getTag();
        }
        friendView.bindData(position, userList.get(position));
        return convertView;
    }

}
