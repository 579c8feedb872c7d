/*
 * Groups City entries into titled sections for a pinned-header list: cities holds one inner list
 * per section and titles holds the header text at the same index. Section and item counts are read
 * from the nested lists, item rows are SelectCityView and header rows are SelectCitySectionView,
 * each reused through a self-tag. getSectionStartPosition turns a section index into a flat list
 * position by counting earlier header rows and items.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenrirel.cell.SelectCitySectionView;
import com.fenrirel.cell.SelectCityView;
import com.fenrirel.customview.PinnedHeaderListView.PinnedHeaderListView.PinnedHeaderSectionAdapter;
import com.fenrirel.models.City;

import java.util.ArrayList;
import java.util.List;

public class CityPinnedHeaderAdapter extends PinnedHeaderSectionAdapter {

    private List<List<City>> cities = new ArrayList<List<City>>();
    private Context context;
    /**
     * Must hold an entry for every section index, since getSectionHeaderView looks up the title by
     * the same groupPosition used for cities.
     */
    private List<String> titles;

    public CityPinnedHeaderAdapter(Context context, List<List<City>> cities, List<String> titles) {
        this.context = context;
        this.cities = cities;
        this.titles = titles;
    }

    @Override
    public int getSectionCount() {
        return cities.size();
    }

    @Override
    public int getCountForSection(int groupPosition) {
        return cities.get(groupPosition).size();
    }

    @Override
    public Object getItem(int groupPosition, int childPosition) {
        return cities.get(groupPosition).get(childPosition);
    }

    @Override
    public long getItemId(int groupPosition, int childPosition) {
        // Every item reports id 0, so ids cannot tell cities apart.
        return 0;
    }

    @Override
    public View getItemView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        SelectCityView itemView = null;
        if (convertView == null) {
            itemView = new SelectCityView(context);
            itemView.setTag(itemView);
            convertView = itemView;
        } else {
            itemView = (SelectCityView) convertView.getTag();
        }
        itemView.bindData(cities.get(groupPosition).get(childPosition).getCity());
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int groupPosition, View convertView, ViewGroup parent) {
        SelectCitySectionView sectionView = null;
        if (convertView == null) {
            sectionView = new SelectCitySectionView(context);
            sectionView.setTag(sectionView);
            convertView = sectionView;
        } else {
            sectionView = (SelectCitySectionView) convertView.getTag();
        }

        sectionView.bindData(titles.get(groupPosition));

        return convertView;
    }

    // list position of a section header: all items of earlier sections plus one header row each
    public int getSectionStartPosition(int index) {
        // Example: with sections of 3 and 2 cities, index 2 gives 3 + 2 items plus 2 headers, so
        // position 7; index 0 gives 0.
        int position = 0;
        for (int i = 0; i < index; i++) {
            position += getCountForSection(i);
        }
        position += index;
        return position;
    }

}
