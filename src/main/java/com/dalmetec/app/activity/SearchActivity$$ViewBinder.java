/*
 * Binds SearchActivity's input, list and empty-text views, and forwards search button clicks to
 * searchClick and list item clicks, by position, to itemClick.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class SearchActivity$$ViewBinder<T extends com.dalmetec.app.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_input_edit, "field 'mInputEdit'");
    target.mInputEdit = finder.castView(view, R.id.search_input_edit, "field 'mInputEdit'");
    view = finder.findRequiredView(source, R.id.search_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.search_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.search_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.search_empty_text, "field 'mEmptyText'");
    // The search button has no field; its debouncing listener drops a click that comes right after
    // another.
    view = finder.findRequiredView(source, R.id.search_btn, "method 'searchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchClick();
      }
    });
    // The list is looked up a second time, by the same id, for its item click handler.
    view = finder.findRequiredView(source, R.id.search_listview, "method 'itemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemClick(p2);
      }
    });
  }

  /**
   * Only the three fields are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mInputEdit = null;
    target.mListView = null;
    target.mEmptyText = null;
  }
}
