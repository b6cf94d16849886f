/*
 * Finds the coupon screen's tab strip and view pager by id and stores them in the activity's
 * fields; unbind clears both again. Both lookups are required, so a layout missing either id fails
 * as soon as bind runs.
 */
package com.dalmetec.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.widget.PagerSlidingTabStrip;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_tabs, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.coupon_tabs, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.coupon_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.coupon_viewpager, "field 'mViewPager'");
  }

  /**
   * Nulls both fields bound above, so the activity no longer holds the views after unbind.
   */
  @Override public void unbind(T target) {
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
