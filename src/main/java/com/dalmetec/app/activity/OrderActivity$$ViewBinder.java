/*
 * Binds OrderActivity's tab strip and view pager to their fields by view id, and fails on a layout
 * that lacks either id; unbind sets both fields back to null.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class OrderActivity$$ViewBinder<T extends com.dalmetec.app.activity.OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_tabs, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.order_tabs, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.order_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.order_viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
