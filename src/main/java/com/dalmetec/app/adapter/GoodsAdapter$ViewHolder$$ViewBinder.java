/*
 * Connects GoodsAdapter.ViewHolder to the goods row layout. bind finds the price, original price,
 * sales count, name, picture and cart views under the source view by id and writes each to the
 * holder field with the same role. unbind nulls all six fields so the holder drops its view
 * references. Every lookup is required, so a missing id or a view of the wrong type makes binding
 * fail with a message naming that field.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class GoodsAdapter$ViewHolder$$ViewBinder<T extends GoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_item_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.goods_item_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.goods_item_old_price, "field 'oldPriceText'");
    target.oldPriceText = finder.castView(view, R.id.goods_item_old_price, "field 'oldPriceText'");
    view = finder.findRequiredView(source, R.id.goods_item_count, "field 'countText'");
    target.countText = finder.castView(view, R.id.goods_item_count, "field 'countText'");
    view = finder.findRequiredView(source, R.id.goods_item_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.goods_item_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.goods_item_pic, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.goods_item_pic, "field 'logoImg'");
    view = finder.findRequiredView(source, R.id.goods_item_cart, "field 'cartImg'");
    target.cartImg = finder.castView(view, R.id.goods_item_cart, "field 'cartImg'");
  }

  @Override public void unbind(T target) {
    target.priceText = null;
    target.oldPriceText = null;
    target.countText = null;
    target.nameText = null;
    target.logoImg = null;
    target.cartImg = null;
  }
}
