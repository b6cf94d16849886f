/*
 * Connects SendActivity's view fields and click handlers to its inflated layout. bind looks up
 * each view by resource id in source through the Finder, casts it to the type of the field it
 * fills and stores it on target. It then attaches debounced click listeners that call the target's
 * three handler methods. unbind later sets the same view fields back to null. bind must run after
 * the layout exists, because every lookup is required.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

/**
 * Sits in the activity's package because the bound fields and handler methods have default access
 * and are reached directly on target.
 */
public class SendActivity$$ViewBinder<T extends SendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from source, findRequiredView fails and names
   * the quoted field or method in its message. A layout change that drops a view therefore breaks
   * binding here, not later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send_sender_address_text, "field 'mSenderAddressText'");
    // castView converts to the declared type of the field being assigned (TextView, Spinner,
    // NoScrollGridView or ClearEditText), so a view of another type under the same id fails at
    // this point.
    target.mSenderAddressText = finder.castView(view, R.id.send_sender_address_text, "field 'mSenderAddressText'");
    view = finder.findRequiredView(source, R.id.send_delivery_address_text, "field 'mDeliveryAddressText'");
    target.mDeliveryAddressText = finder.castView(view, R.id.send_delivery_address_text, "field 'mDeliveryAddressText'");
    view = finder.findRequiredView(source, R.id.send_express_spinner, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.send_express_spinner, "field 'mSpinner'");
    view = finder.findRequiredView(source, R.id.send_weight_gridview, "field 'mWeightGridView'");
    target.mWeightGridView = finder.castView(view, R.id.send_weight_gridview, "field 'mWeightGridView'");
    view = finder.findRequiredView(source, R.id.send_msg_gridview, "field 'mMsgGridView'");
    target.mMsgGridView = finder.castView(view, R.id.send_msg_gridview, "field 'mMsgGridView'");
    view = finder.findRequiredView(source, R.id.send_weight_input_edit, "field 'mWeightInputEdit'");
    target.mWeightInputEdit = finder.castView(view, R.id.send_weight_input_edit, "field 'mWeightInputEdit'");
    view = finder.findRequiredView(source, R.id.send_msg_input_edit, "field 'mMsgInputEdit'");
    target.mMsgInputEdit = finder.castView(view, R.id.send_msg_input_edit, "field 'mMsgInputEdit'");
    view = finder.findRequiredView(source, R.id.send_cost_text, "field 'mCostText'");
    target.mCostText = finder.castView(view, R.id.send_cost_text, "field 'mCostText'");
    view = finder.findRequiredView(source, R.id.send_remark_text, "field 'mRemarkText'");
    target.mRemarkText = finder.castView(view, R.id.send_remark_text, "field 'mRemarkText'");
    view = finder.findRequiredView(source, R.id.lyAddress, "field 'lyAddress'");
    // lyAddress and lyDelivery are plain View fields, so the found view is stored without a cast.
    target.lyAddress = view;
    view = finder.findRequiredView(source, R.id.send_sender_name_text, "field 'mSenderName'");
    target.mSenderName = finder.castView(view, R.id.send_sender_name_text, "field 'mSenderName'");
    view = finder.findRequiredView(source, R.id.send_sender_phone_text, "field 'mSenderPhone'");
    target.mSenderPhone = finder.castView(view, R.id.send_sender_phone_text, "field 'mSenderPhone'");
    view = finder.findRequiredView(source, R.id.send_sender_address_text2, "field 'mSenderAddress2'");
    target.mSenderAddress2 = finder.castView(view, R.id.send_sender_address_text2, "field 'mSenderAddress2'");
    view = finder.findRequiredView(source, R.id.lyDelivery, "field 'lyDelivery'");
    target.lyDelivery = view;
    view = finder.findRequiredView(source, R.id.send_delivery_name_text, "field 'mDeliveryName'");
    target.mDeliveryName = finder.castView(view, R.id.send_delivery_name_text, "field 'mDeliveryName'");
    view = finder.findRequiredView(source, R.id.send_delivery_phone_text, "field 'mDeliveryPhone'");
    target.mDeliveryPhone = finder.castView(view, R.id.send_delivery_phone_text, "field 'mDeliveryPhone'");
    view = finder.findRequiredView(source, R.id.send_delivery_address_text2, "field 'mDeliveryAddress2'");
    target.mDeliveryAddress2 = finder.castView(view, R.id.send_delivery_address_text2, "field 'mDeliveryAddress2'");
    // The three click targets are only looked up and given listeners; they are not kept in fields,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.send_sender_address_view, "method 'selectSendInfoViewClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs the handler once; submitClick also guards itself with isSubmitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectSendInfoViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.send_delivery_address_view, "method 'selectDeliveryInfoViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDeliveryInfoViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.send_submit_btn, "method 'submitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  /**
   * Clears exactly the seventeen view fields set in bind, so the activity stops referring to its
   * views; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mSenderAddressText = null;
    target.mDeliveryAddressText = null;
    target.mSpinner = null;
    target.mWeightGridView = null;
    target.mMsgGridView = null;
    target.mWeightInputEdit = null;
    target.mMsgInputEdit = null;
    target.mCostText = null;
    target.mRemarkText = null;
    target.lyAddress = null;
    target.mSenderName = null;
    target.mSenderPhone = null;
    target.mSenderAddress2 = null;
    target.lyDelivery = null;
    target.mDeliveryName = null;
    target.mDeliveryPhone = null;
    target.mDeliveryAddress2 = null;
  }
}
