/*
 * Attaches AddressActivity's three views and its two handlers when bind runs, and drops the view
 * references in unbind. Each lookup is required, so bind fails if the layout lacks any of these
 * ids.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;
import com.dalmetec.app.widget.XListView;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is both stored and used for row taps, so one lookup serves the field and the item
    // listener. The AdapterView, row view, position and id are passed to the handler unchanged.
    view = finder.findRequiredView(source, R.id.address_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.address_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.custom_toolbar_right_text, "field 'mEditText' and method 'editClick'");
    target.mEditText = finder.castView(view, R.id.custom_toolbar_right_text, "field 'mEditText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.editClick();
        }
      });
    view = finder.findRequiredView(source, R.id.address_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.address_empty_text, "field 'mEmptyText'");
  }

  /**
   * Only the stored fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mEditText = null;
    target.mEmptyText = null;
  }
}
