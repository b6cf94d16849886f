/*
 * Wires the goods cart fragment's views. bind finds each required id in the source, casts it into
 * the target's list, empty text, select-all checkbox, bottom bar and price fields, and attaches a
 * debounced click handler that calls gotoPayClick on the pay button. unbind nulls those five
 * fields and leaves the button's listener in place.
 */
package com.dalmetec.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class CartGoodsFragment$$ViewBinder<T extends CartGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when an id is absent, so a layout missing any of
    // these views fails when binding rather than later.
    view = finder.findRequiredView(source, R.id.cart_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.cart_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.cart_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.cart_empty_text, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.cart_all_select_checkbox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.cart_all_select_checkbox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.cart_bottom_view, "field 'mBottomView'");
    // mBottomView is a plain View, so no cast is needed.
    target.mBottomView = view;
    view = finder.findRequiredView(source, R.id.cart_goods_all_price_text, "field 'mAllPriceText'");
    target.mAllPriceText = finder.castView(view, R.id.cart_goods_all_price_text, "field 'mAllPriceText'");
    view = finder.findRequiredView(source, R.id.cart_pay_btn, "method 'gotoPayClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.gotoPayClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mEmptyText = null;
    target.mCheckBox = null;
    target.mBottomView = null;
    target.mAllPriceText = null;
  }
}
