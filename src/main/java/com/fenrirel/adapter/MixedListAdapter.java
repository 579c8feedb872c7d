/*
 * Shows a list that mixes Biz entries with other objects using two view types: Biz items become
 * BizItemCell rows and anything else becomes a FoodSegmentCell, which also receives the
 * FoodMemoryApi and Handler passed in. setEditMode sets a flag that is pushed to each segment cell
 * on its next bind, and position 1 is reported as the pinned header row.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.api.FoodMemoryApi;
import com.fenrirel.cell.BizItemCell;
import com.fenrirel.cell.FoodSegmentCell;
import com.fenrirel.customview.PinnedHeaderListView.PinnedHeaderSupport;
import com.fenrirel.models.Biz;

import java.util.List;

public class MixedListAdapter extends BaseAdapter implements PinnedHeaderSupport {

    /**
     * These are the view type values; they must stay within 0 to getViewTypeCount() - 1, which
     * here means 0 or 1.
     */
    private final int typeOther = 0;
    private final int typeBiz = 1;

    private Context context;
    private Handler handler;
    private List<Object> items;
    private FoodMemoryApi presenter;

    private boolean expanded = false;

    public MixedListAdapter(Context context, Handler handler, List<Object> items,
                            FoodMemoryApi presenter) {
        this.context = context;
        this.handler = handler;
        this.items = items;
        this.presenter = presenter;
    }

    public void setEditMode(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Only position 1 is pinned, whatever item sits there.
        return 1 == position;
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
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with the instanceof test in getView, so the list only hands a recycled
        // row back to the branch that built it and the cast there succeeds.
        return getItem(position) instanceof Biz ? typeBiz : typeOther;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (items.get(position) instanceof Biz) {
            BizItemCell itemView = null;
            if (convertView == null) {
                itemView = new BizItemCell(context);
                itemView.setTag(itemView);
                convertView = itemView;
            } else {
                itemView = (BizItemCell) convertView.getTag();
            }
            itemView.bindData(items.get(position));
        } else {
            FoodSegmentCell itemView = null;
            if (convertView == null) {
                itemView = new FoodSegmentCell(context, presenter, handler);
                itemView.setTag(itemView);
                convertView = itemView;
            } else {
                itemView = (FoodSegmentCell) convertView.getTag();
            }
            // Reapplied on every bind, so a change from setEditMode reaches a segment cell only
            // when the list redraws it.
            itemView.setEditable(expanded);
            itemView.bindData(position, items.get(position));
        }

        return convertView;
    }
}
