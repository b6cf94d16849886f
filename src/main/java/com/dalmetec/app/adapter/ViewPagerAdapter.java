/*
 * Backs a ViewPager with a fixed list of TabItems: page i shows the fragment held by the i-th item
 * and is titled with its title, which a tab strip reads through getPageTitle.
 */
package com.dalmetec.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalmetec.app.entity.TabItem;

import java.util.List;

/**
 * One page per TabItem: its fragment, titled with its title.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<TabItem> mTabs;

    public ViewPagerAdapter(FragmentManager fm, List<TabItem> tabs) {
        super(fm);
        mTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when its FragmentManager has none for this
        // position yet, so the stored instance is handed over once and then reused.
        return mTabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).getTitle();
    }
}
