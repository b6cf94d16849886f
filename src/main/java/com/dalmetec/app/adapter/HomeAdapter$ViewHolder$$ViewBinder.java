/*
 * Wires the two views of a HomeAdapter row holder: bind finds the grid and the banner image by id
 * in the inflated row and casts each to its field type. A missing or mistyped view fails with the
 * quoted field name. unbind clears both fields, so the holder no longer references the row's
 * views.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.widget.NoScrollGridView;

public class HomeAdapter$ViewHolder$$ViewBinder<T extends HomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_item_gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.home_item_gridview, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.home_item_img, "field 'picImg'");
    target.picImg = finder.castView(view, R.id.home_item_img, "field 'picImg'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.picImg = null;
  }
}
