/*
 * Fills an OrderDetailAdapter.ViewHolder with the name, price, spec, count and image views of one
 * detail row, and nulls them again on unbind. Each view is looked up by resource id in source and
 * cast to the field's type. The field name is passed with each lookup, so a missing or mistyped
 * view can be reported by name.
 */
package com.dalmetec.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class OrderDetailAdapter$ViewHolder$$ViewBinder<T extends OrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_item_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.order_detail_item_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.order_detail_item_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.order_detail_item_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.order_detail_item_desc, "field 'descText'");
    target.descText = finder.castView(view, R.id.order_detail_item_desc, "field 'descText'");
    view = finder.findRequiredView(source, R.id.order_detail_item_count, "field 'countText'");
    target.countText = finder.castView(view, R.id.order_detail_item_count, "field 'countText'");
    view = finder.findRequiredView(source, R.id.order_detail_item_img, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.order_detail_item_img, "field 'logoImg'");
  }

  /**
   * Clears the same five fields that bind sets, so the holder drops its views.
   */
  @Override public void unbind(T target) {
    target.nameText = null;
    target.priceText = null;
    target.descText = null;
    target.countText = null;
    target.logoImg = null;
  }
}
