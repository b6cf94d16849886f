/*
 * Binds a DeliveryActivity to its layout for ButterKnife. bind looks up each required view by
 * resource id, casts it to the type of the matching field and stores it. It then wires the
 * pickup-address row and the submit button to the activity's click methods. unbind later clears
 * the same view fields.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

/**
 * Generic over T so that subclasses of DeliveryActivity can use this binder too. The fields it
 * writes are reached directly, so they must not be private in the activity.
 */
public class DeliveryActivity$$ViewBinder<T extends com.dalmetec.app.activity.DeliveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delivery_detail_edit, "field 'mDeatilEdit'");
    target.mDeatilEdit = finder.castView(view, R.id.delivery_detail_edit, "field 'mDeatilEdit'");
    view = finder.findRequiredView(source, R.id.delivery_address_gridview, "field 'mAddressGridView'");
    target.mAddressGridView = finder.castView(view, R.id.delivery_address_gridview, "field 'mAddressGridView'");
    view = finder.findRequiredView(source, R.id.delivery_weight_gridview, "field 'mWeightGridView'");
    target.mWeightGridView = finder.castView(view, R.id.delivery_weight_gridview, "field 'mWeightGridView'");
    view = finder.findRequiredView(source, R.id.delivery_msg_gridview, "field 'mMsgGridView'");
    target.mMsgGridView = finder.castView(view, R.id.delivery_msg_gridview, "field 'mMsgGridView'");
    view = finder.findRequiredView(source, R.id.delivery_receive_address_text, "field 'mReceiveAddressText'");
    target.mReceiveAddressText = finder.castView(view, R.id.delivery_receive_address_text, "field 'mReceiveAddressText'");
    view = finder.findRequiredView(source, R.id.delivery_weight_input_edit, "field 'mWeightInputEdit'");
    target.mWeightInputEdit = finder.castView(view, R.id.delivery_weight_input_edit, "field 'mWeightInputEdit'");
    view = finder.findRequiredView(source, R.id.delivery_msg_input_edit, "field 'mMsgInputEdit'");
    target.mMsgInputEdit = finder.castView(view, R.id.delivery_msg_input_edit, "field 'mMsgInputEdit'");
    view = finder.findRequiredView(source, R.id.delivery_cost_text, "field 'mCostText'");
    target.mCostText = finder.castView(view, R.id.delivery_cost_text, "field 'mCostText'");
    view = finder.findRequiredView(source, R.id.delivery_remark_text, "field 'mRemarkText'");
    target.mRemarkText = finder.castView(view, R.id.delivery_remark_text, "field 'mRemarkText'");
    // lyAddress is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.lyAddress, "field 'lyAddress'");
    target.lyAddress = view;
    view = finder.findRequiredView(source, R.id.delivery_receive_name_text, "field 'mDeliveryName'");
    target.mDeliveryName = finder.castView(view, R.id.delivery_receive_name_text, "field 'mDeliveryName'");
    view = finder.findRequiredView(source, R.id.delivery_receive_phone_text, "field 'mDeliveryPhone'");
    target.mDeliveryPhone = finder.castView(view, R.id.delivery_receive_phone_text, "field 'mDeliveryPhone'");
    view = finder.findRequiredView(source, R.id.delivery_receive_address_text2, "field 'mDeliveryAddress2'");
    target.mDeliveryAddress2 = finder.castView(view, R.id.delivery_receive_address_text2, "field 'mDeliveryAddress2'");
    // These two views are only given click listeners and never stored, because the activity has no
    // field for them.
    view = finder.findRequiredView(source, R.id.delivery_receive_address_view, "method 'receiveAddressClick'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled on the main thread. For taps spaced further apart, the activity's own isSubmitting
    // flag keeps a second order from going out.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.receiveAddressClick();
        }
      });
    view = finder.findRequiredView(source, R.id.delivery_submit_btn, "method 'submitClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.submitClick();
        }
      });
  }

  /**
   * Nulls the same thirteen fields that bind filled, so the activity stops holding its views. The
   * click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mDeatilEdit = null;
    target.mAddressGridView = null;
    target.mWeightGridView = null;
    target.mMsgGridView = null;
    target.mReceiveAddressText = null;
    target.mWeightInputEdit = null;
    target.mMsgInputEdit = null;
    target.mCostText = null;
    target.mRemarkText = null;
    target.lyAddress = null;
    target.mDeliveryName = null;
    target.mDeliveryPhone = null;
    target.mDeliveryAddress2 = null;
  }
}
