/*
 * Binds FavoriteActivity's list, empty-state text and toolbar right-hand text to their layout
 * views, and sends list item taps and toolbar clicks back to the activity. bind looks up each view
 * by id, stores it in the target's field, then attaches the listener for that view. unbind clears
 * the three fields so the activity stops holding its views.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;
import com.dalmetec.app.widget.XListView;

public class FavoriteActivity$$ViewBinder<T extends com.dalmetec.app.activity.FavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a renamed or removed
    // view shows up as soon as the screen opens.
    view = finder.findRequiredView(source, R.id.favorite_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.favorite_listview, "field 'mListView'");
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
    view = finder.findRequiredView(source, R.id.favorite_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.favorite_empty_text, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.custom_toolbar_right_text, "field 'mEditText' and method 'editClick'");
    target.mEditText = finder.castView(view, R.id.custom_toolbar_right_text, "field 'mEditText'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap toggles edit mode only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.editClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views, which are discarded along with
   * the activity.
   */
  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mEmptyText = null;
    target.mEditText = null;
  }
}
