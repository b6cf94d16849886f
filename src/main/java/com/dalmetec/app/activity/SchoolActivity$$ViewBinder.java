/*
 * Connects SchoolActivity's list view field and forwards item clicks to onItemClick, passing only
 * the position; unbind clears the field but leaves the listener in place.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class SchoolActivity$$ViewBinder<T extends com.dalmetec.app.activity.SchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is both a field and a click source, so the same view is cast and given the item
    // listener.
    view = finder.findRequiredView(source, R.id.school_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.school_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClick(p2);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
