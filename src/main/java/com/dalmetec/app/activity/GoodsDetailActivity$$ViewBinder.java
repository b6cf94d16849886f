/*
 * Connects GoodsDetailActivity's eight view fields to their layout ids and routes clicks on the
 * favourite and cart buttons to favoriteClick and addCartClick. Each view is required, so a
 * missing id fails the bind. unbind clears the fields but leaves the click listeners on the views.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class GoodsDetailActivity$$ViewBinder<T extends com.dalmetec.app.activity.GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found by its id and cast to the field's declared type, for example
    // goods_detail_spec_gridview to NoScrollGridView.
    view = finder.findRequiredView(source, R.id.goods_detail_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.goods_detail_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.goods_detail_name_text, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.goods_detail_name_text, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.goods_detail_price_text, "field 'mPriceText'");
    target.mPriceText = finder.castView(view, R.id.goods_detail_price_text, "field 'mPriceText'");
    view = finder.findRequiredView(source, R.id.goods_detail_old_price_text, "field 'mOldPriceText'");
    target.mOldPriceText = finder.castView(view, R.id.goods_detail_old_price_text, "field 'mOldPriceText'");
    view = finder.findRequiredView(source, R.id.goods_detail_desc_text, "field 'mDescText'");
    target.mDescText = finder.castView(view, R.id.goods_detail_desc_text, "field 'mDescText'");
    view = finder.findRequiredView(source, R.id.goods_detail_spec_gridview, "field 'mSpecGridView'");
    target.mSpecGridView = finder.castView(view, R.id.goods_detail_spec_gridview, "field 'mSpecGridView'");
    view = finder.findRequiredView(source, R.id.goods_detail_count_edit, "field 'mCountEdit'");
    target.mCountEdit = finder.castView(view, R.id.goods_detail_count_edit, "field 'mCountEdit'");
    // The favourite button is both a field and a click target, so the same view is cast and also
    // given a listener.
    view = finder.findRequiredView(source, R.id.goods_detail_fav_btn, "field 'mFavBtn' and method 'favoriteClick'");
    target.mFavBtn = finder.castView(view, R.id.goods_detail_fav_btn, "field 'mFavBtn'");
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // calls favoriteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.favoriteClick();
      }
    });
    // The cart button has no field, only a click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.goods_detail_cart_btn, "method 'addCartClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addCartClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mNameText = null;
    target.mPriceText = null;
    target.mOldPriceText = null;
    target.mDescText = null;
    target.mSpecGridView = null;
    target.mCountEdit = null;
    target.mFavBtn = null;
  }
}
