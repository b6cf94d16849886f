/*
 * Order screen with four tabs, each holding an OrderFragment for one status from "1" to "4", paged
 * by a ViewPager that the tab strip follows.
 */
package com.dalmetec.app.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.dalmetec.app.R;
import com.dalmetec.app.adapter.ViewPagerAdapter;
import com.dalmetec.app.entity.TabItem;
import com.dalmetec.app.fragment.OrderFragment;
import com.dalmetec.app.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 查看订单
 */
public class OrderActivity extends BaseActivity {

    @Bind(R.id.order_tabs)
    PagerSlidingTabStrip mTabStrip;
    @Bind(R.id.order_viewpager)
    ViewPager mViewPager;

    private List<TabItem> tabs = new ArrayList<>();
    private ViewPagerAdapter adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The list is cleared first, so a second init call does not append a duplicate set of
        // tabs.
        tabs.clear();
        tabs.add(new TabItem("待付款", OrderFragment.newInstance("1")));
        tabs.add(new TabItem("已付款", OrderFragment.newInstance("2")));
        tabs.add(new TabItem("配送中", OrderFragment.newInstance("3")));
        tabs.add(new TabItem("已完成", OrderFragment.newInstance("4")));

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabs);
        mViewPager.setAdapter(adapter);
        // A limit of tabs.size() - 1, here 3, keeps all four pages alive once they are created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(tabs.size() - 1);
        mTabStrip.setViewPager(mViewPager);
    }
}
