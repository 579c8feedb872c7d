/*
 * Lists City entries, showing only the string from each City's getCity in a SelectCityView row.
 * The list given to the constructor is kept and read directly, and the item id of a row is its
 * position.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.cell.SelectCityView;
import com.fenrirel.models.City;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private List<City> cities = new ArrayList<City>();
    private Context context;

    public CityListAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectCityView itemView = null;
        if (convertView == null) {
            // The new view is stored as convertView first and cast back, with the same effect as
            // in the other adapters: the row is its own tag, so reuse needs no holder.
            convertView = new SelectCityView(context);
            convertView.setTag(convertView);
            itemView = (SelectCityView) convertView;
        } else {
            itemView = (SelectCityView) convertView.getTag();
        }
        itemView.bindData(cities.get(position).getCity());
        return convertView;
    }


}
