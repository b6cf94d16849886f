/*
 * Shows coupons in three tabs. Each tab is a CouponFragment created with its own status code,
 * paged by a ViewPager and labelled by a tab strip. init builds the tab list and hands it to the
 * adapter. It attaches the strip last, after the pager has its adapter.
 */
package com.dalmetec.app.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.dalmetec.app.R;
import com.dalmetec.app.adapter.ViewPagerAdapter;
import com.dalmetec.app.entity.TabItem;
import com.dalmetec.app.fragment.CouponFragment;
import com.dalmetec.app.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {


    @Bind(R.id.coupon_tabs)
    PagerSlidingTabStrip mTabStrip;
    @Bind(R.id.coupon_viewpager)
    ViewPager mViewPager;
    private ViewPagerAdapter adapter;

    private List<TabItem> tabs = new ArrayList<>();//Tab标题列表

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Clearing first keeps the tabs from doubling if init runs again on the same instance.
        tabs.clear();
        // Each tab pairs a title with a fragment created from a status code string. The titles
        // read not expired, expired and used.
        tabs.add(new TabItem("未过期", CouponFragment.newInstance("0")));
        tabs.add(new TabItem("已过期", CouponFragment.newInstance("1")));
        tabs.add(new TabItem("已使用", CouponFragment.newInstance("3")));
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabs);
        mViewPager.setAdapter(adapter);
        // With three tabs the limit is 2, so every page stays loaded and switching tabs does not
        // rebuild fragments.
        mViewPager.setOffscreenPageLimit(tabs.size() - 1);
        mTabStrip.setViewPager(mViewPager);
    }

}
