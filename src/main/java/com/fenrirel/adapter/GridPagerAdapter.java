/*
 * Pages through a prebuilt list of GridViews in a ViewPager: each page is the GridView at that
 * index, added to the pager when instantiated and removed when destroyed. The GridView itself
 * serves as the page key, which is why isViewFromObject compares by identity.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

public class GridPagerAdapter extends PagerAdapter {

    private List<GridView> gridViews;
    private Context context;

    public GridPagerAdapter(Context context, List<GridView> gridViews) {
        this.gridViews = gridViews;
        this.context = context;
    }

    @Override
    public int getCount() {
        return gridViews.size();
    }

    /**
     * Because every page reports POSITION_NONE, a data-change notification drops each current page
     * and instantiates it again from the list.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        GridView gridView = gridViews.get(position);
        ((ViewPager) container).addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((GridView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
