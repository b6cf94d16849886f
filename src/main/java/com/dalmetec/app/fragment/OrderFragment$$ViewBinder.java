/*
 * Stores the order list view from the layout into mListView on bind and nulls it on unbind. bind
 * throws if the layout lacks order_listview.
 */
package com.dalmetec.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.order_listview, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
