/*
 * Lists UserRelationShip records as FollowPersonCellView rows. The constructor wraps the
 * ActionDispatcher in one UserApi that every cell created by this adapter shares, and getView
 * reuses recycled cells through their self-tag, binding each with its position and record.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.api.UserApi;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.cell.FollowPersonCellView;
import com.fenrirel.models.UserRelationShip;

import java.util.List;

public class UserRelationShipAdapter extends BaseAdapter {

    private List<UserRelationShip> relationships;
    private Context context;
    private ActionDispatcher callback;
    private UserApi helper;

    public UserRelationShipAdapter(Context context, List<UserRelationShip> relationships,
                                   ActionDispatcher callback) {
        this.context = context;
        this.relationships = relationships;
        this.callback = callback;
        // One UserApi per adapter, tied to the context and dispatcher passed in here, so cells do
        // not each build their own.
        helper = new UserApi(context, callback);
    }

    @Override
    public int getCount() {
        return relationships.size();
    }

    @Override
    public Object getItem(int position) {
        return relationships.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowPersonCellView cellView = null;
        if (convertView == null) {
            cellView = new FollowPersonCellView(context, helper);
            cellView.setTag(cellView);
            convertView = cellView;
        } else {
            cellView = (FollowPersonCellView) convertView.getTag();
        }

        cellView.bindData(position, relationships.get(position));

        return convertView;
    }

}
