package com.fenrirel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.t;

import java.util.ArrayList;
import java.util.List;

/**
 * Same as TitledFragmentPagerAdapter but without titles. Fragments are looked up by position and
 * the list is held by reference.
 */
public class SimpleFragmentPagerAdapter extends t {
    private List<Fragment> fragments = new ArrayList<Fragment>();
    public SimpleFragmentPagerAdapter(n fm,List<Fragment> fragments) {
        super(fm);

        this.fragments = fragments;
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public Fragment a(int position) {

        return fragments.get(position);
    }

}
