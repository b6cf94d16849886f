/*
 * Binds OverdueCouponActivity's list and empty-state text to their layout views through
 * ButterKnife: bind looks up and casts each required view, and unbind clears both fields.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class OverdueCouponActivity$$ViewBinder<T extends com.dalmetec.app.activity.OverdueCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view or a wrong type for either id makes the lookup fail with the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.overdue_coupon_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.overdue_coupon_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.overdue_coupon_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.overdue_coupon_empty_text, "field 'mEmptyText'");
  }

  @Override
  public void unbind(final T target) {
    target.mListView = null;
    target.mEmptyText = null;
  }
}
