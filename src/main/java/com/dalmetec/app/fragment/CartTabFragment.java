/*
 * Sets up two fixed pages under a tab strip and turns either being shown again or a repeated tab
 * press into one refresh event on EventBus.
 */
package com.dalmetec.app.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.dalmetec.app.R;
import com.dalmetec.app.adapter.ViewPagerAdapter;
import com.dalmetec.app.entity.TabItem;
import com.dalmetec.app.interfaces.OnTabReselectListener;
import com.dalmetec.app.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The cart tab: the goods cart and the express cart, each a page under its tab. Both reload when
 * the tab is shown again or pressed again.
 */
public class CartTabFragment extends BaseTabFragment implements OnTabReselectListener {

    @Bind(R.id.cart_tabs)
    PagerSlidingTabStrip mTabStrip;
    @Bind(R.id.cart_viewpager)
    ViewPager mViewPager;

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.cart_toolbar_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        List<TabItem> tabs = new ArrayList<>();
        tabs.add(new TabItem("商品", new CartGoodsFragment()));
        tabs.add(new TabItem("快递", new CartExpressFragment()));
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), tabs));
        // With two tabs the limit is 1, so both pages stay created at once and both can receive
        // the refresh event even when off screen.
        mViewPager.setOffscreenPageLimit(tabs.size() - 1);
        mTabStrip.setViewPager(mViewPager);
    }

    /**
     * Called when a fragment transaction hides or shows this fragment; only the show side triggers
     * a reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onTabReselect();
        }
    }

    @Override
    public void onTabReselect() {
        // The event is a plain String, so every EventBus subscriber to String events receives it
        // and tells it apart by this text; changing it here means changing it at each receiver.
        EventBus.getDefault().post("refresh_cart_lists_event");
    }
}
