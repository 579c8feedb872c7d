package com.fenrirel.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.R;
import com.fenrirel.cell.FoodRecordCell;
import com.fenrirel.models.FoodMemoryListItem;
import com.fenrirel.models.FoodMemoryRecommend;

import java.util.List;

/**
 * A user's food memories in FoodRecordCell rows, each shown with its own picture. A tap on a row's
 * like icon reaches the handler as what 1000 with the row index in arg1.
 */
public class FoodMemoryAdapter3 extends BaseAdapter {

    private List<FoodMemoryListItem> items;
    private Context context;
    private int imageHeight;
    private Handler handler;

    public FoodMemoryAdapter3(Context context, List<FoodMemoryListItem> items, int imageHeight,
            Handler handler) {
        this.context = context;
        this.items = items;
        this.imageHeight = imageHeight;
        this.handler = handler;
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
        FoodRecordCell cell = null;
        if (convertView == null) {
            cell = new FoodRecordCell(context);
            cell.findViewById(R.id.foodrecord_image_iv).getLayoutParams().height = imageHeight;
            cell.setTag(cell);
            convertView = cell;
        } else {
            cell = (FoodRecordCell) convertView.getTag();
        }

        // The cell shows a recommendation, so the item is carried over into one.
        FoodMemoryListItem item = items.get(position);
        FoodMemoryRecommend recommend = new FoodMemoryRecommend();
        recommend.setFoodmemory(item.getFoodmemory());
        recommend.setPicsrc(item.getFoodmemory().getPicsrc());
        recommend.setRelationship(item.getRelationship());
        recommend.setIslike(item.getIslike());
        cell.bindData(position, recommend, handler);

        return convertView;
    }

}
