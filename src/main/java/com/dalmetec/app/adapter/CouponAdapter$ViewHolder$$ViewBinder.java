/*
 * Connects the five text views of a coupon row (name, price, description, start date and end date)
 * to CouponAdapter.ViewHolder through ButterKnife, and clears them on unbind. Each id is looked up
 * with findRequiredView, which throws with the quoted field name when the id is missing from the
 * source. castView then converts the found view to a TextView.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_item_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.coupon_item_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.coupon_item_price_text, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.coupon_item_price_text, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.coupon_item_desc_text, "field 'descText'");
    target.descText = finder.castView(view, R.id.coupon_item_desc_text, "field 'descText'");
    view = finder.findRequiredView(source, R.id.coupon_item_start_date, "field 'startDateText'");
    target.startDateText = finder.castView(view, R.id.coupon_item_start_date, "field 'startDateText'");
    view = finder.findRequiredView(source, R.id.coupon_item_end_date, "field 'endDateText'");
    target.endDateText = finder.castView(view, R.id.coupon_item_end_date, "field 'endDateText'");
  }

  /**
   * Nulls exactly the five fields that bind set, so the holder drops its references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.nameText = null;
    target.priceText = null;
    target.descText = null;
    target.startDateText = null;
    target.endDateText = null;
  }
}
