/*
 * Binds the five views of a cart row (name, price, product image, selection checkbox and delete
 * button) into CartExpressAdapter.ViewHolder, whose constructor calls ButterKnife.bind. Every
 * lookup is required, so a missing id fails the bind. unbind nulls all five fields.
 */
package com.dalmetec.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class CartExpressAdapter$ViewHolder$$ViewBinder<T extends com.dalmetec.app.adapter.CartExpressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_goods_item_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.cart_goods_item_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.cart_goods_item_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.cart_goods_item_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.cart_goods_item_img, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.cart_goods_item_img, "field 'logoImg'");
    view = finder.findRequiredView(source, R.id.cart_goods_item_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cart_goods_item_checkbox, "field 'checkBox'");
    // The delete button is bound only as a view field; its click listener is set per row in
    // CartExpressAdapter.getView.
    view = finder.findRequiredView(source, R.id.cart_goods_item_delete_btn, "field 'deletebtn'");
    target.deletebtn = finder.castView(view, R.id.cart_goods_item_delete_btn, "field 'deletebtn'");
  }

  @Override public void unbind(T target) {
    target.nameText = null;
    target.priceText = null;
    target.logoImg = null;
    target.checkBox = null;
    target.deletebtn = null;
  }
}
