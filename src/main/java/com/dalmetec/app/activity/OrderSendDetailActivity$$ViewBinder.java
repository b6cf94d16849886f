/*
 * Connects OrderSendDetailActivity's view fields to its layout through ButterKnife. bind looks up
 * each required view in source by id and casts it to the field's type before storing it on target.
 * It also attaches debounced click listeners that forward to payBtnClick and shareBtn. unbind
 * clears the stored fields again, so bind must run before the activity reads any of them. The
 * quoted description passed with each lookup names the field or method that needs the view, and
 * ButterKnife puts it in the error it raises when a required view is missing or has the wrong
 * type.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class OrderSendDetailActivity$$ViewBinder<T extends com.dalmetec.app.activity.OrderSendDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each pair of lines finds a view by id and then casts it to
    // the declared type of the target field, for example a TextView for mOrderNoText.
    View view;
    view = finder.findRequiredView(source, R.id.order_send_detail_order_no_text, "field 'mOrderNoText'");
    target.mOrderNoText = finder.castView(view, R.id.order_send_detail_order_no_text, "field 'mOrderNoText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_time_text, "field 'mTimeText'");
    target.mTimeText = finder.castView(view, R.id.order_send_detail_time_text, "field 'mTimeText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_coupon_price_text, "field 'mDiscountText'");
    target.mDiscountText = finder.castView(view, R.id.order_send_detail_coupon_price_text, "field 'mDiscountText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_pay_price_text, "field 'mpayAmountText'");
    target.mpayAmountText = finder.castView(view, R.id.order_send_detail_pay_price_text, "field 'mpayAmountText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_sender_name_text, "field 'mSenderNameText'");
    target.mSenderNameText = finder.castView(view, R.id.order_send_detail_sender_name_text, "field 'mSenderNameText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_sender_phone_text, "field 'mSenderPhoneText'");
    target.mSenderPhoneText = finder.castView(view, R.id.order_send_detail_sender_phone_text, "field 'mSenderPhoneText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_sender_address_text, "field 'mSenderAddressText'");
    target.mSenderAddressText = finder.castView(view, R.id.order_send_detail_sender_address_text, "field 'mSenderAddressText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_receive_name_text, "field 'mReceiveNameText'");
    target.mReceiveNameText = finder.castView(view, R.id.order_send_detail_receive_name_text, "field 'mReceiveNameText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_receive_phone_text, "field 'mReceivePhoneText'");
    target.mReceivePhoneText = finder.castView(view, R.id.order_send_detail_receive_phone_text, "field 'mReceivePhoneText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_receive_address_text, "field 'mReceiveAddressText'");
    target.mReceiveAddressText = finder.castView(view, R.id.order_send_detail_receive_address_text, "field 'mReceiveAddressText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_msg_text, "field 'mRemarkText'");
    target.mRemarkText = finder.castView(view, R.id.order_send_detail_msg_text, "field 'mRemarkText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_express_text, "field 'mExpressText'");
    target.mExpressText = finder.castView(view, R.id.order_send_detail_express_text, "field 'mExpressText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_weight_text, "field 'mWeightText'");
    target.mWeightText = finder.castView(view, R.id.order_send_detail_weight_text, "field 'mWeightText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_cost_text, "field 'mCostText'");
    target.mCostText = finder.castView(view, R.id.order_send_detail_cost_text, "field 'mCostText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_chai_price_text, "field 'mChaiPriceText'");
    target.mChaiPriceText = finder.castView(view, R.id.order_send_detail_chai_price_text, "field 'mChaiPriceText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_express_name_text, "field 'mEmployeeNameText'");
    target.mEmployeeNameText = finder.castView(view, R.id.order_send_detail_express_name_text, "field 'mEmployeeNameText'");
    view = finder.findRequiredView(source, R.id.order_send_detail_express_phone_text, "field 'mEmployeePhoneText'");
    target.mEmployeePhoneText = finder.castView(view, R.id.order_send_detail_express_phone_text, "field 'mEmployeePhoneText'");
    // employeeView is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.order_send_detail_employee_view, "field 'employeeView'");
    target.employeeView = view;
    // One lookup serves both the payBtn field and its click method, so its description names both,
    // and the same view object then receives the listener below.
    view = finder.findRequiredView(source, R.id.order_send_detail_buchaijia_btn, "field 'payBtn' and method 'payBtnClick'");
    target.payBtn = finder.castView(view, R.id.order_send_detail_buchaijia_btn, "field 'payBtn'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap calls payBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.payBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.order_send_detail_total_price_text, "field 'mTotalText'");
    target.mTotalText = finder.castView(view, R.id.order_send_detail_total_price_text, "field 'mTotalText'");
    // The share button has no field on the activity, so only its listener is set, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.order_send_detail_share_btn, "method 'shareBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.shareBtn();
      }
    });
  }

  /**
   * Nulls every field that bind set, which drops the activity's references to the views; the click
   * listeners stay on the views themselves.
   */
  @Override
  public void unbind(final T target) {
    target.mOrderNoText = null;
    target.mTimeText = null;
    target.mDiscountText = null;
    target.mpayAmountText = null;
    target.mSenderNameText = null;
    target.mSenderPhoneText = null;
    target.mSenderAddressText = null;
    target.mReceiveNameText = null;
    target.mReceivePhoneText = null;
    target.mReceiveAddressText = null;
    target.mRemarkText = null;
    target.mExpressText = null;
    target.mWeightText = null;
    target.mCostText = null;
    target.mChaiPriceText = null;
    target.mEmployeeNameText = null;
    target.mEmployeePhoneText = null;
    target.employeeView = null;
    target.payBtn = null;
    target.mTotalText = null;
  }
}
