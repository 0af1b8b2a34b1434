/*
 * Holds the fragment pages and their titles for the category pager, kept in two parallel lists
 * indexed by page position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is
 * resumed. As a state pager adapter, it drops off-screen fragments' views and keeps their saved
 * state.
 */
package com.netease.nim.yunduo.ui.product_category;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per category in the category browser. Pages are added before the adapter is attached.
 */
public class ProdCatFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ProdCatFragmentPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * The fragment and its title are appended together, so both lists keep the same size and
     * getPageTitle finds the title at the page's index.
     */
    public synchronized void addItem(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public synchronized Fragment getItem(int position) {
        // Returns the same stored instance every time, rather than creating a new one.
        return fragments.get(position);
    }

    @Override
    public synchronized int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
