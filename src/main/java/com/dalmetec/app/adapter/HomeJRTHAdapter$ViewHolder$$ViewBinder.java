/*
 * Wires the five views of a HomeJRTHAdapter row holder. bind finds each view by id in the inflated
 * row. The outer item view is stored as a plain View, while the name, price, old price and image
 * views are cast to their field types. A missing or mistyped view fails with the quoted field name
 * in the error. unbind clears all five fields, so the holder no longer references the row.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class HomeJRTHAdapter$ViewHolder$$ViewBinder<T extends HomeJRTHAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_jrth_item_view, "field 'itemView'");
    target.itemView = view;
    view = finder.findRequiredView(source, R.id.home_jrth_item_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.home_jrth_item_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.home_jrth_item_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.home_jrth_item_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.home_jrth_item_old_price, "field 'oldPriceText'");
    target.oldPriceText = finder.castView(view, R.id.home_jrth_item_old_price, "field 'oldPriceText'");
    view = finder.findRequiredView(source, R.id.home_jrth_item_img, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.home_jrth_item_img, "field 'logoImg'");
  }

  @Override public void unbind(T target) {
    target.itemView = null;
    target.nameText = null;
    target.priceText = null;
    target.oldPriceText = null;
    target.logoImg = null;
  }
}
