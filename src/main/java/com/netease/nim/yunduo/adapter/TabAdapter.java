/*
 * Serves the fragments of a list fixed at construction to a pager through FragmentPagerAdapter.
 * Page order and page count follow the list.
 */
package com.netease.nim.yunduo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A fixed set of pages, one fragment each.
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Kept by reference, so changes to the list alter getCount and getItem, and the pager must
        // be notified of them.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
