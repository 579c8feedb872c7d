package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.FoodMemoryView;
import com.fenrirel.models.FoodMemory;

import java.util.List;

/**
 * Lists food memories by name with FoodMemoryView rows, for picking a theme.
 */
public class FoodMemoryAdapter2 extends BaseAdapter {

    private List<FoodMemory> foodMemories;
    private Context context;

    public FoodMemoryAdapter2(Context context, List<FoodMemory> foodMemories) {
        this.context = context;
        this.foodMemories = foodMemories;
    }

    @Override
    public int getCount() {
        return foodMemories.size();
    }

    @Override
    public Object getItem(int position) {
        return foodMemories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FoodMemoryView itemView = null;
        if (convertView == null) {
            itemView = new FoodMemoryView(context);
            itemView.setTag(itemView);
            convertView = itemView;
        } else {
            itemView = (FoodMemoryView) convertView.getTag();
        }

        itemView.bindData(foodMemories.get(position));

        return convertView;
    }

}
