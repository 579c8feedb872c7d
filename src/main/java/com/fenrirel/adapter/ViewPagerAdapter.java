/*
 * Pages through a fixed list of prebuilt views. Each view is attached to the pager when its page
 * is created and detached when it is destroyed. The view itself serves as the page key, which
 * isViewFromObject checks by identity.
 */
package com.fenrirel.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<View>();

    public ViewPagerAdapter(List<View> views) {
    	
            this.views = views;
      
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
            View v = views.get(position);
            // The view must not already have a parent, or addView throws.
            container.addView(v);
            return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
            return view == object;
    }

    @Override
    public int getCount() {
            return views.size();
    }
}
