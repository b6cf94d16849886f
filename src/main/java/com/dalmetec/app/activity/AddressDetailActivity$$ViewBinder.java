/*
 * Wires AddressDetailActivity's form to its layout. Six views are stored in fields, and three
 * others only get click listeners that call the activity's handlers. Each lookup is required, so a
 * layout lacking any of these ids fails in bind. unbind clears the six fields but leaves the
 * listeners on their views.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;
import com.dalmetec.app.widget.ClearEditText;

public class AddressDetailActivity$$ViewBinder<T extends AddressDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method the view is for, and it appears in the
    // failure message when the view is missing.
    view = finder.findRequiredView(source, R.id.edit_address_receive_name_edit, "field 'mRecevieNameEdit'");
    target.mRecevieNameEdit = finder.castView(view, R.id.edit_address_receive_name_edit, "field 'mRecevieNameEdit'");
    view = finder.findRequiredView(source, R.id.edit_address_receive_phone_edit, "field 'mPhoneEdit'");
    target.mPhoneEdit = finder.castView(view, R.id.edit_address_receive_phone_edit, "field 'mPhoneEdit'");
    view = finder.findRequiredView(source, R.id.edit_address_receive_zipcode_edit, "field 'mZipCodeEdit'");
    target.mZipCodeEdit = finder.castView(view, R.id.edit_address_receive_zipcode_edit, "field 'mZipCodeEdit'");
    view = finder.findRequiredView(source, R.id.edit_address_address_edit, "field 'mAddressEdit'");
    target.mAddressEdit = finder.castView(view, R.id.edit_address_address_edit, "field 'mAddressEdit'");
    view = finder.findRequiredView(source, R.id.edit_address_province_city_area_text, "field 'mAreaText'");
    target.mAreaText = finder.castView(view, R.id.edit_address_province_city_area_text, "field 'mAreaText'");
    view = finder.findRequiredView(source, R.id.edit_address_default_checkbox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.edit_address_default_checkbox, "field 'mCheckBox'");
    // This view, the submit button and the delete button are not kept in fields. Their debouncing
    // listeners ignore a repeated tap that arrives before the previous click has been handled, so
    // a quick double tap calls the handler once.
    view = finder.findRequiredView(source, R.id.edit_address_province_city_area_view, "method 'provinceCityAreaClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.provinceCityAreaClick();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_address_submit_btn, "method 'subimtBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.subimtBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_address_delete_btn, "method 'deleteBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.deleteBtnClick();
        }
      });
  }

  /**
   * Only the six bound fields are nulled, because the three click-only views were never stored.
   */
  @Override public void unbind(T target) {
    target.mRecevieNameEdit = null;
    target.mPhoneEdit = null;
    target.mZipCodeEdit = null;
    target.mAddressEdit = null;
    target.mAreaText = null;
    target.mCheckBox = null;
  }
}
