/*
 * Connects the address selection screen to its layout through ButterKnife. bind looks up three
 * views by id: the list, the toolbar's right-hand text and the empty-state text. It stores them on
 * the activity, sends list item taps to onItemClick and sends taps on the toolbar text to
 * editClick. unbind clears the three view fields.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class AddressSelectActivity$$ViewBinder<T extends com.dalmetec.app.activity.AddressSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, so each of these three
    // views must exist for the screen to open.
    view = finder.findRequiredView(source, R.id.address_select_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.address_select_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3
          );
        }
      });
    view = finder.findRequiredView(source, R.id.custom_toolbar_right_text, "field 'mEditText' and method 'editClick'");
    target.mEditText = finder.castView(view, R.id.custom_toolbar_right_text, "field 'mEditText'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not open the add screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.editClick();
        }
      });
    view = finder.findRequiredView(source, R.id.address_select_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.address_select_empty_text, "field 'mEmptyText'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views.
    target.mListView = null;
    target.mEditText = null;
    target.mEmptyText = null;
  }
}
