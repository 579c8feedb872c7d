/*
 * Shows Comment objects in a list, one CommentCellView per row. The constructor keeps the given
 * list without copying, count and items read from it, and getView either creates a cell or takes a
 * recycled one back from its self-tag before binding the Comment at that position.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.CommentCellView;
import com.fenrirel.models.Comment;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    /**
     * Must not be null: getCount calls size on it directly.
     */
    private List<Comment> comments;
    private Context context;

    public CommentAdapter(Context context, List<Comment> comments) {
        this.comments = comments;
        this.context = context;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentCellView cellView = null;
        if (convertView == null) {
            cellView = new CommentCellView(context);
            cellView.setTag(cellView);
            convertView = cellView;
        } else {
            cellView = (CommentCellView) convertView.getTag();
        }
        cellView.bindData(comments.get(position));
        return convertView;
    }
}
