package com.dalmetec.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

/**
 * Binds CartTabFragment's tab strip and view pager to their views by id and clears both fields on
 * unbind.
 */
public class CartTabFragment$$ViewBinder<T extends com.dalmetec.app.fragment.CartTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the bound
    // layout, so fragment_cart must contain both views.
    view = finder.findRequiredView(source, R.id.cart_tabs, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.cart_tabs, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.cart_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.cart_viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    // Unbind only drops the references; the pager keeps the adapter set on it.
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
