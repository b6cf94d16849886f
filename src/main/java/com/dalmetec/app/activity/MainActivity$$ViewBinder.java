/*
 * Attaches one click listener to the home, cart and my tab views, each forwarding the clicked view
 * to MainActivity.tabClick; no fields are bound.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class MainActivity$$ViewBinder<T extends com.dalmetec.app.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One shared listener for all three tabs; tabClick tells them apart by the view passed in.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.main_tab_home, "method 'tabClick'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.main_tab_cart, "method 'tabClick'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.main_tab_my, "method 'tabClick'");
    view.setOnClickListener(listener);
  }

  /**
   * Nothing to clear, since only listeners were set.
   */
  @Override public void unbind(T target) {
  }
}
