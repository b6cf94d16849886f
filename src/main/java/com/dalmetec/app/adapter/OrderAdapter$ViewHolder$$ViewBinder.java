/*
 * Fills an OrderAdapter.ViewHolder with the nine views of one order row, and empties those fields
 * again on unbind. bind looks up each view by its resource id in source through the ButterKnife
 * Finder and casts it to the field's declared type. The quoted field name is passed with each
 * lookup, so a missing view can be reported by name. unbind sets every field back to null, so the
 * holder stops referencing the row's views.
 */
package com.dalmetec.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_item_pay_view, "field 'lyPay'");
    // lyPay and itemView are declared as plain View, so they are assigned directly without a cast.
    target.lyPay = view;
    view = finder.findRequiredView(source, R.id.order_item_view, "field 'itemView'");
    target.itemView = view;
    view = finder.findRequiredView(source, R.id.order_item_time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.order_item_time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.order_item_goods_count, "field 'countText'");
    target.countText = finder.castView(view, R.id.order_item_goods_count, "field 'countText'");
    view = finder.findRequiredView(source, R.id.order_item_status_text, "field 'statusText'");
    target.statusText = finder.castView(view, R.id.order_item_status_text, "field 'statusText'");
    view = finder.findRequiredView(source, R.id.order_item_hlistview, "field 'listview'");
    target.listview = finder.castView(view, R.id.order_item_hlistview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.order_item_pay_btn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.order_item_pay_btn, "field 'payBtn'");
    view = finder.findRequiredView(source, R.id.order_item_comment_btn, "field 'commentBtn'");
    target.commentBtn = finder.castView(view, R.id.order_item_comment_btn, "field 'commentBtn'");
    view = finder.findRequiredView(source, R.id.order_item_cancel_order_btn, "field 'cancelOrderBtn'");
    target.cancelOrderBtn = finder.castView(view, R.id.order_item_cancel_order_btn, "field 'cancelOrderBtn'");
  }

  /**
   * This must clear every field that bind sets; a field set there but not cleared here would keep
   * its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.lyPay = null;
    target.itemView = null;
    target.timeText = null;
    target.countText = null;
    target.statusText = null;
    target.listview = null;
    target.payBtn = null;
    target.commentBtn = null;
    target.cancelOrderBtn = null;
  }
}
