/*
 * Connects the row views of a cart goods item to the fields of a CartGoodsAdapter.ViewHolder
 * through ButterKnife, and lets go of them again. bind looks up each view by its id in the source,
 * casts it to the field's type and stores it on the target. unbind sets the same nine fields back
 * to null so the holder no longer keeps the row's views.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class CartGoodsAdapter$ViewHolder$$ViewBinder<T extends CartGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source, and the quoted field name goes
   * into the message, so the cart_goods_item layout must contain all nine ids. castView converts
   * each found view to the field's declared type, such as CheckBox, ImageView or TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_goods_item_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.cart_goods_item_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.cart_goods_item_type, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.cart_goods_item_type, "field 'typeText'");
    view = finder.findRequiredView(source, R.id.cart_goods_item_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.cart_goods_item_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.cart_goods_item_img, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.cart_goods_item_img, "field 'logoImg'");
    view = finder.findRequiredView(source, R.id.cart_goods_item_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cart_goods_item_checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.cart_goods_item_count, "field 'showCountText'");
    target.showCountText = finder.castView(view, R.id.cart_goods_item_count, "field 'showCountText'");
    view = finder.findRequiredView(source, R.id.cart_goods_item_add_btn, "field 'addText'");
    target.addText = finder.castView(view, R.id.cart_goods_item_add_btn, "field 'addText'");
    view = finder.findRequiredView(source, R.id.cart_goods_item_remove_btn, "field 'removeText'");
    target.removeText = finder.castView(view, R.id.cart_goods_item_remove_btn, "field 'removeText'");
    view = finder.findRequiredView(source, R.id.cart_goods_item_delete_btn, "field 'deletebtn'");
    target.deletebtn = finder.castView(view, R.id.cart_goods_item_delete_btn, "field 'deletebtn'");
  }

  /**
   * Nulls exactly the fields that bind filled, so the holder drops its references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.nameText = null;
    target.typeText = null;
    target.priceText = null;
    target.logoImg = null;
    target.checkBox = null;
    target.showCountText = null;
    target.addText = null;
    target.removeText = null;
    target.deletebtn = null;
  }
}
