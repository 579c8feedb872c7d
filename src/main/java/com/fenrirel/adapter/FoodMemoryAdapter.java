package com.fenrirel.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.R;
import com.fenrirel.cell.FoodRecordCell;
import com.fenrirel.models.FoodMemoryRecommend;

import java.util.List;

/**
 * Recommended food memories in FoodRecordCell rows. Each picture is imageHeight tall, and a tap on
 * a row's like icon reaches the handler as what 1000 with the row index in arg1.
 */
public class FoodMemoryAdapter extends BaseAdapter {

    private List<FoodMemoryRecommend> recommends;
    private Context context;
    private int imageHeight;
    private Handler handler;

    public FoodMemoryAdapter(Context context, List<FoodMemoryRecommend> recommends, int imageHeight,
            Handler handler) {
        this.context = context;
        this.recommends = recommends;
        this.imageHeight = imageHeight;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return recommends.size();
    }

    @Override
    public Object getItem(int position) {
        return recommends.get(position);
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

        cell.bindData(position, recommends.get(position), handler);

        return convertView;
    }

}
