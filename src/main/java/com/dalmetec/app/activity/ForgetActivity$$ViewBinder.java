/*
 * Binds ForgetActivity's phone, new-password and code inputs and its code label to their views,
 * and wires two debounced clicks: the code label calls getCodeClick and the reset button calls
 * submitClick. unbind clears the four view fields; the button has no field.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;
import com.dalmetec.app.widget.ClearEditText;

public class ForgetActivity$$ViewBinder<T extends com.dalmetec.app.activity.ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_phone_edit, "field 'mPhoneEdit'");
    target.mPhoneEdit = finder.castView(view, R.id.forget_phone_edit, "field 'mPhoneEdit'");
    view = finder.findRequiredView(source, R.id.forget_password_edit, "field 'mNewPwdEdit'");
    target.mNewPwdEdit = finder.castView(view, R.id.forget_password_edit, "field 'mNewPwdEdit'");
    view = finder.findRequiredView(source, R.id.forget_code_edit, "field 'mCodeEdit'");
    target.mCodeEdit = finder.castView(view, R.id.forget_code_edit, "field 'mCodeEdit'");
    // The code label is both a stored field, because the countdown rewrites its text and
    // clickability, and a click target.
    view = finder.findRequiredView(source, R.id.forget_code_text, "field 'mCodeText' and method 'getCodeClick'");
    target.mCodeText = finder.castView(view, R.id.forget_code_text, "field 'mCodeText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.getCodeClick();
        }
      });
    // Only a listener is attached to the reset button; there is no field to assign.
    view = finder.findRequiredView(source, R.id.forget_forget_btn, "method 'submitClick'");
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

  @Override
  public void unbind(T target) {
    target.mPhoneEdit = null;
    target.mNewPwdEdit = null;
    target.mCodeEdit = null;
    target.mCodeText = null;
  }
}
