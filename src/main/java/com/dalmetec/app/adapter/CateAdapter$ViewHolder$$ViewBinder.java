/*
 * Connects a category row's title text and nested list to CateAdapter.ViewHolder through
 * ButterKnife, and nulls both fields on unbind. Both ids must exist in the source, or
 * findRequiredView throws with the quoted field name.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.widget.NoScrollListView;

public class CateAdapter$ViewHolder$$ViewBinder<T extends CateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cate_item_title, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.cate_item_title, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.cate_item_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.cate_item_listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.nameText = null;
    target.listView = null;
  }
}
