/*
 * Serves a given list of fragments as pages, one per fragment, with the tab title at the same
 * index.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the collection screen; the titles name the tabs.
 */
public class CollectPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public CollectPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count follows fragments alone.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // titles needs an entry for every fragment index, or a tab beyond its end throws
        // IndexOutOfBoundsException.
        return titles.get(i);
    }
}
