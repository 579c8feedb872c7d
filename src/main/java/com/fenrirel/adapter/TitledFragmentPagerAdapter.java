/*
 * Serves a list of Fragments to a ViewPager and gives each page a title from a parallel list of
 * strings at the same index. Pages are the Fragments passed in, not new instances, and
 * FragmentPagerAdapter attaches them through the given FragmentManager.
 */
package com.fenrirel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<String>();
    public TitledFragmentPagerAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titles) {
        super(fm);

        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    @Override
    public int getCount() {
        // The count comes from fragments only, so titles must hold at least this many entries or
        // getPageTitle throws.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

}
