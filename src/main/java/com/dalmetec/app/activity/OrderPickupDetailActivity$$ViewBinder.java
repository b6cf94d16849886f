/*
 * Connects an OrderPickupDetailActivity to the views of its inflated layout through ButterKnife's
 * Finder. bind looks up each required view by resource id, casts it to the type of the matching
 * activity field and stores it there, then attaches debounced click listeners that call the
 * activity's payBtnClick and shareBtn methods. unbind clears the same fields again, so bind must
 * run before any of them is used.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class OrderPickupDetailActivity$$ViewBinder<T extends OrderPickupDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it. Every lookup goes
   * through findRequiredView, so a layout lacking any of these ids makes bind throw, and the
   * quoted description names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds the most recently found view, which is why
    // each setOnClickListener call applies to the view found just above it.
    View view;
    view = finder.findRequiredView(source, R.id.order_pickup_detail_order_no_text, "field 'mOrderNoText'");
    target.mOrderNoText = finder.castView(view, R.id.order_pickup_detail_order_no_text, "field 'mOrderNoText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_time_text, "field 'mTimeText'");
    target.mTimeText = finder.castView(view, R.id.order_pickup_detail_time_text, "field 'mTimeText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_coupon_price_text, "field 'mDiscountText'");
    target.mDiscountText = finder.castView(view, R.id.order_pickup_detail_coupon_price_text, "field 'mDiscountText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_pay_price_text, "field 'mpayAmountText'");
    target.mpayAmountText = finder.castView(view, R.id.order_pickup_detail_pay_price_text, "field 'mpayAmountText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_receive_name_text, "field 'mReceiveNameText'");
    target.mReceiveNameText = finder.castView(view, R.id.order_pickup_detail_receive_name_text, "field 'mReceiveNameText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_receive_phone_text, "field 'mReceivePhoneText'");
    target.mReceivePhoneText = finder.castView(view, R.id.order_pickup_detail_receive_phone_text, "field 'mReceivePhoneText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_receive_address_text, "field 'mReceiveAddressText'");
    target.mReceiveAddressText = finder.castView(view, R.id.order_pickup_detail_receive_address_text, "field 'mReceiveAddressText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_msg_text, "field 'mRemarkText'");
    target.mRemarkText = finder.castView(view, R.id.order_pickup_detail_msg_text, "field 'mRemarkText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_weight_text, "field 'mWeightText'");
    target.mWeightText = finder.castView(view, R.id.order_pickup_detail_weight_text, "field 'mWeightText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_cost_text, "field 'mCostText'");
    target.mCostText = finder.castView(view, R.id.order_pickup_detail_cost_text, "field 'mCostText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_send_name_text, "field 'mEmployeeNameText'");
    target.mEmployeeNameText = finder.castView(view, R.id.order_pickup_detail_send_name_text, "field 'mEmployeeNameText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_send_phone_text, "field 'mEmployeePhoneText'");
    target.mEmployeePhoneText = finder.castView(view, R.id.order_pickup_detail_send_phone_text, "field 'mEmployeePhoneText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_chai_price_text, "field 'mChaiPriceText'");
    target.mChaiPriceText = finder.castView(view, R.id.order_pickup_detail_chai_price_text, "field 'mChaiPriceText'");
    view = finder.findRequiredView(source, R.id.order_pickup_detail_total_price_text, "field 'mtotalAmountText'");
    target.mtotalAmountText = finder.castView(view, R.id.order_pickup_detail_total_price_text, "field 'mtotalAmountText'");
    // employeeView is declared as a plain View, so the found view is stored without a castView
    // step.
    view = finder.findRequiredView(source, R.id.order_pickup_detail_employee_view, "field 'employeeView'");
    target.employeeView = view;
    // This id feeds both a field and a click method, so its description mentions both. The
    // listener is set on the same view object that payBtn now references.
    view = finder.findRequiredView(source, R.id.order_pickup_detail_buchaijia_btn, "field 'payBtn' and method 'payBtnClick'");
    target.payBtn = finder.castView(view, R.id.order_pickup_detail_buchaijia_btn, "field 'payBtn'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // does not run payBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.payBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_express_pickup_address_text, "field 'shoujianAddressText'");
    target.shoujianAddressText = finder.castView(view, R.id.pay_express_pickup_address_text, "field 'shoujianAddressText'");
    // The share button has a click method but no field in the activity, so nothing is stored for
    // it and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.order_pickup_detail_share_btn, "method 'shareBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareBtn();
      }
    });
  }

  /**
   * Only the activity's references are nulled; the click listeners stay attached to their views
   * and still capture the target.
   */
  @Override public void unbind(T target) {
    target.mOrderNoText = null;
    target.mTimeText = null;
    target.mDiscountText = null;
    target.mpayAmountText = null;
    target.mReceiveNameText = null;
    target.mReceivePhoneText = null;
    target.mReceiveAddressText = null;
    target.mRemarkText = null;
    target.mWeightText = null;
    target.mCostText = null;
    target.mEmployeeNameText = null;
    target.mEmployeePhoneText = null;
    target.mChaiPriceText = null;
    target.mtotalAmountText = null;
    target.employeeView = null;
    target.payBtn = null;
    target.shoujianAddressText = null;
  }
}
