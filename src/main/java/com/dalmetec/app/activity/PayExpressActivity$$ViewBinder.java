/*
 * Connects the pay-express screen's layout to PayExpressActivity. bind looks up every view the
 * activity uses by resource id, stores each one in the matching package-private field, and hooks
 * the submit button to submitOrderPay. unbind clears those fields again. The fields therefore hold
 * views only between a bind call and the following unbind call.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

/**
 * The type bound T extends PayExpressActivity, so this binder also serves subclasses. It sits in
 * the activity's package because it writes the activity's package-private fields directly.
 */
public class PayExpressActivity$$ViewBinder<T extends PayExpressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that is searched for views, and finder knows how to search it. The third
   * argument of each lookup is only a description that appears in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the id is absent from the layout. A
    // layout change that drops any of these views therefore fails at bind time instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.pay_express_weight_text, "field 'mWeightText'");
    // castView converts the found View to the field's declared type, such as TextView or CheckBox.
    // It fails if the layout holds a different widget type under that id.
    target.mWeightText = finder.castView(view, R.id.pay_express_weight_text, "field 'mWeightText'");
    view = finder.findRequiredView(source, R.id.pay_express_cost_text, "field 'mCostText'");
    target.mCostText = finder.castView(view, R.id.pay_express_cost_text, "field 'mCostText'");
    view = finder.findRequiredView(source, R.id.pay_alipay_checkbox, "field 'mAlipayBox'");
    target.mAlipayBox = finder.castView(view, R.id.pay_alipay_checkbox, "field 'mAlipayBox'");
    view = finder.findRequiredView(source, R.id.pay_coupon_checkbox, "field 'mCouponBox'");
    target.mCouponBox = finder.castView(view, R.id.pay_coupon_checkbox, "field 'mCouponBox'");
    view = finder.findRequiredView(source, R.id.pay_coupon_price_text, "field 'mCouponPriceText'");
    target.mCouponPriceText = finder.castView(view, R.id.pay_coupon_price_text, "field 'mCouponPriceText'");
    view = finder.findRequiredView(source, R.id.pay_wechat_checkbox, "field 'mWeChatBox'");
    target.mWeChatBox = finder.castView(view, R.id.pay_wechat_checkbox, "field 'mWeChatBox'");
    view = finder.findRequiredView(source, R.id.pay_express_msg_text, "field 'mRemarkText'");
    target.mRemarkText = finder.castView(view, R.id.pay_express_msg_text, "field 'mRemarkText'");
    view = finder.findRequiredView(source, R.id.pay_express_send_name_text, "field 'mSenderNameText'");
    target.mSenderNameText = finder.castView(view, R.id.pay_express_send_name_text, "field 'mSenderNameText'");
    view = finder.findRequiredView(source, R.id.pay_express_send_phone_text, "field 'mSenderPhoneText'");
    target.mSenderPhoneText = finder.castView(view, R.id.pay_express_send_phone_text, "field 'mSenderPhoneText'");
    view = finder.findRequiredView(source, R.id.pay_express_send_address_text, "field 'mSenderAddressText'");
    target.mSenderAddressText = finder.castView(view, R.id.pay_express_send_address_text, "field 'mSenderAddressText'");
    view = finder.findRequiredView(source, R.id.pay_express_receive_name_text, "field 'mReceiveNameText'");
    target.mReceiveNameText = finder.castView(view, R.id.pay_express_receive_name_text, "field 'mReceiveNameText'");
    view = finder.findRequiredView(source, R.id.pay_express_receive_phone_text, "field 'mReceivePhoneText'");
    target.mReceivePhoneText = finder.castView(view, R.id.pay_express_receive_phone_text, "field 'mReceivePhoneText'");
    view = finder.findRequiredView(source, R.id.pay_express_receive_address_text, "field 'mReceiveAddressText'");
    target.mReceiveAddressText = finder.castView(view, R.id.pay_express_receive_address_text, "field 'mReceiveAddressText'");
    // The three container views are stored as plain View objects, so no cast is needed; the
    // activity only changes their visibility.
    view = finder.findRequiredView(source, R.id.pay_express_send_view, "field 'sendView'");
    target.sendView = view;
    view = finder.findRequiredView(source, R.id.pay_express_pickup_view, "field 'pickUpView'");
    target.pickUpView = view;
    view = finder.findRequiredView(source, R.id.pay_express_pickup_address_text, "field 'mPickUpText'");
    target.mPickUpText = finder.castView(view, R.id.pay_express_pickup_address_text, "field 'mPickUpText'");
    view = finder.findRequiredView(source, R.id.pay_express_total_price_text, "field 'mtotalPriceText'");
    target.mtotalPriceText = finder.castView(view, R.id.pay_express_total_price_text, "field 'mtotalPriceText'");
    view = finder.findRequiredView(source, R.id.pay_express_pay_price_text, "field 'payPriceText'");
    target.payPriceText = finder.castView(view, R.id.pay_express_pay_price_text, "field 'payPriceText'");
    view = finder.findRequiredView(source, R.id.pay_express_express_text, "field 'mExpreeText'");
    target.mExpreeText = finder.castView(view, R.id.pay_express_express_text, "field 'mExpreeText'");
    view = finder.findRequiredView(source, R.id.pay_express_express_view, "field 'expreeView'");
    target.expreeView = view;
    // The submit button gets a click listener instead of a field, so the activity keeps no
    // reference to the button itself.
    view = finder.findRequiredView(source, R.id.pay_submit_btn, "method 'submitOrderPay'");
    // DebouncingOnClickListener lets one click through and ignores further clicks until the next
    // main-thread frame. This keeps a quick double tap from calling submitOrderPay twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submitOrderPay();
      }
    });
  }

  /**
   * Nulls every bound field so the activity no longer holds its views. The click listener stays
   * attached to the submit button.
   */
  @Override public void unbind(T target) {
    target.mWeightText = null;
    target.mCostText = null;
    target.mAlipayBox = null;
    target.mCouponBox = null;
    target.mCouponPriceText = null;
    target.mWeChatBox = null;
    target.mRemarkText = null;
    target.mSenderNameText = null;
    target.mSenderPhoneText = null;
    target.mSenderAddressText = null;
    target.mReceiveNameText = null;
    target.mReceivePhoneText = null;
    target.mReceiveAddressText = null;
    target.sendView = null;
    target.pickUpView = null;
    target.mPickUpText = null;
    target.mtotalPriceText = null;
    target.payPriceText = null;
    target.mExpreeText = null;
    target.expreeView = null;
  }
}
