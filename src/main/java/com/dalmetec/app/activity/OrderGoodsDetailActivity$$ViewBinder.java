/*
 * Connects each view field of OrderGoodsDetailActivity to its view in the layout and later clears
 * them. bind finds thirteen views by resource id in source through the Finder. It casts all but
 * employeeView to the field's declared type and stores each on target. unbind sets the same
 * thirteen fields back to null. The activity's view fields stay null until bind has run.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.widget.NoScrollListView;

/**
 * T lets one binder serve any subclass of OrderGoodsDetailActivity, since it only writes fields
 * declared there; those fields must be non-private for these direct assignments to compile.
 */
public class OrderGoodsDetailActivity$$ViewBinder<T extends OrderGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing one of these ids makes binding fail
   * with a message naming the quoted field instead of leaving the field null; the quoted string
   * serves only as that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView receives the same id and description again, so a wrong view type is reported
    // against the same field.
    view = finder.findRequiredView(source, R.id.order_goods_detail_order_no_text, "field 'mOrderNoText'");
    target.mOrderNoText = finder.castView(view, R.id.order_goods_detail_order_no_text, "field 'mOrderNoText'");
    view = finder.findRequiredView(source, R.id.order_goods_detail_time_text, "field 'mTimeText'");
    target.mTimeText = finder.castView(view, R.id.order_goods_detail_time_text, "field 'mTimeText'");
    view = finder.findRequiredView(source, R.id.order_goods_detail_coupon_price_text, "field 'mDiscountText'");
    target.mDiscountText = finder.castView(view, R.id.order_goods_detail_coupon_price_text, "field 'mDiscountText'");
    view = finder.findRequiredView(source, R.id.order_goods_detail_pay_price_text, "field 'mpayAmountText'");
    target.mpayAmountText = finder.castView(view, R.id.order_goods_detail_pay_price_text, "field 'mpayAmountText'");
    view = finder.findRequiredView(source, R.id.order_goods_detail_all_price_text, "field 'mtotalAmountText'");
    target.mtotalAmountText = finder.castView(view, R.id.order_goods_detail_all_price_text, "field 'mtotalAmountText'");
    view = finder.findRequiredView(source, R.id.order_item_hlistview, "field 'listview'");
    target.listview = finder.castView(view, R.id.order_item_hlistview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.order_goods_detail_receive_name_text, "field 'mReceiveNameText'");
    target.mReceiveNameText = finder.castView(view, R.id.order_goods_detail_receive_name_text, "field 'mReceiveNameText'");
    view = finder.findRequiredView(source, R.id.order_goods_detail_receive_phone_text, "field 'mReceivePhoneText'");
    target.mReceivePhoneText = finder.castView(view, R.id.order_goods_detail_receive_phone_text, "field 'mReceivePhoneText'");
    view = finder.findRequiredView(source, R.id.order_goods_detail_receive_address_text, "field 'mReceiveAddressText'");
    target.mReceiveAddressText = finder.castView(view, R.id.order_goods_detail_receive_address_text, "field 'mReceiveAddressText'");
    view = finder.findRequiredView(source, R.id.order_goods_detail_total_price_text, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.order_goods_detail_total_price_text, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.order_goods_detail_send_name_text, "field 'mEmployeeNameText'");
    target.mEmployeeNameText = finder.castView(view, R.id.order_goods_detail_send_name_text, "field 'mEmployeeNameText'");
    view = finder.findRequiredView(source, R.id.order_goods_detail_send_phone_text, "field 'mEmployeePhoneText'");
    target.mEmployeePhoneText = finder.castView(view, R.id.order_goods_detail_send_phone_text, "field 'mEmployeePhoneText'");
    // employeeView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.order_goods_detail_employee_view, "field 'employeeView'");
    target.employeeView = view;
  }

  /**
   * Clears exactly the thirteen fields that bind set, dropping the activity's references to its
   * views; after this, any read of those fields sees null.
   */
  @Override public void unbind(T target) {
    target.mOrderNoText = null;
    target.mTimeText = null;
    target.mDiscountText = null;
    target.mpayAmountText = null;
    target.mtotalAmountText = null;
    target.listview = null;
    target.mReceiveNameText = null;
    target.mReceivePhoneText = null;
    target.mReceiveAddressText = null;
    target.mTotalPrice = null;
    target.mEmployeeNameText = null;
    target.mEmployeePhoneText = null;
    target.employeeView = null;
  }
}
