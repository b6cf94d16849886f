/*
 * Fills an OrderItemAdapter.ViewHolder with the name, price, spec and image views of one goods
 * line, casting each view found by id in source to its field type. unbind nulls the four fields
 * again.
 */
package com.dalmetec.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class OrderItemAdapter$ViewHolder$$ViewBinder<T extends OrderItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_item_item_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.order_item_item_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.order_item_item_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.order_item_item_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.order_item_item_type, "field 'itemType'");
    target.itemType = finder.castView(view, R.id.order_item_item_type, "field 'itemType'");
    view = finder.findRequiredView(source, R.id.order_item_item_img, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.order_item_item_img, "field 'logoImg'");
  }

  /**
   * This must clear every field that bind sets, so the holder drops its views.
   */
  @Override public void unbind(T target) {
    target.nameText = null;
    target.priceText = null;
    target.itemType = null;
    target.logoImg = null;
  }
}
