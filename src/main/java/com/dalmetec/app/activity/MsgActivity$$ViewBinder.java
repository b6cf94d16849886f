/*
 * Binds MsgActivity's list, empty-state text and toolbar right-hand text to their fields, and
 * makes a click on that toolbar text call setReadAll through a debouncing listener. unbind sets
 * all three fields back to null.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class MsgActivity$$ViewBinder<T extends com.dalmetec.app.activity.MsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.msg_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.msg_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.msg_empty_text, "field 'mEmptyText'");
    // One lookup serves both the field and the click method, because both use the same view id.
    view = finder.findRequiredView(source, R.id.custom_toolbar_right_text, "field 'mRightText' and method 'setReadAll'");
    target.mRightText = finder.castView(view, R.id.custom_toolbar_right_text, "field 'mRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setReadAll();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mEmptyText = null;
    target.mRightText = null;
  }
}
