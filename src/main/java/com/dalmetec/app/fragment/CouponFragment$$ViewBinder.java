package com.dalmetec.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

/**
 * Binds CouponFragment's list and empty text by id and routes clicks on the overdue text to
 * overdueClick.
 */
public class CouponFragment$$ViewBinder<T extends com.dalmetec.app.fragment.CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.coupon_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.coupon_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.coupon_empty_text, "field 'mEmptyText'");
    // This view is looked up only to attach the listener and is not kept in a field, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.coupon_overdue_text, "method 'overdueClick'");
    // DebouncingOnClickListener drops a click arriving while an earlier one is still pending, so a
    // fast double tap opens the overdue screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.overdueClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mEmptyText = null;
  }
}
