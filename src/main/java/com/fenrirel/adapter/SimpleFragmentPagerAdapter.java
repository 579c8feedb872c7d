/*
 * Serves a fixed list of Fragments to a ViewPager through FragmentPagerAdapter: the page count is
 * the list size and each position returns the Fragment already at that index rather than building
 * a new one.
 */
package com.fenrirel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<Fragment>();
    public SimpleFragmentPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);

        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

}
