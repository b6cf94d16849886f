/*
 * Connects FavoriteAdapter.ViewHolder to the favorite row layout. bind finds the title, time,
 * image and delete views under the source view by id and stores each in the matching holder field,
 * and unbind sets those four fields back to null.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class FavoriteAdapter$ViewHolder$$ViewBinder<T extends FavoriteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description if the id is absent, and castView then
    // casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.fav_item_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.fav_item_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.fav_item_time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.fav_item_time, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.fav_item_img, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.fav_item_img, "field 'logoImg'");
    view = finder.findRequiredView(source, R.id.fav_item_delete_img, "field 'deleteImg'");
    target.deleteImg = finder.castView(view, R.id.fav_item_delete_img, "field 'deleteImg'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.timeText = null;
    target.logoImg = null;
    target.deleteImg = null;
  }
}
