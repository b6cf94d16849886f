/*
 * Connects the registration screen's views to its fields and click handlers, and later drops those
 * field references. bind looks up each view by id in source, casts it, and stores it on target.
 * Clickable views also get a listener that forwards to the activity's handler method. unbind nulls
 * the same eight fields, so bind must run before the activity reads any of them.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class RegisterActivity$$ViewBinder<T extends com.dalmetec.app.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if the id is missing from the layout, and
   * castView reports the field name if the view has the wrong type, so a layout mismatch surfaces
   * here rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to whatever view it holds at
    // that moment.
    View view;
    view = finder.findRequiredView(source, R.id.register_phone_edit, "field 'mPhoneEdit'");
    target.mPhoneEdit = finder.castView(view, R.id.register_phone_edit, "field 'mPhoneEdit'");
    view = finder.findRequiredView(source, R.id.register_new_password_edit, "field 'mNewPwdEdit'");
    target.mNewPwdEdit = finder.castView(view, R.id.register_new_password_edit, "field 'mNewPwdEdit'");
    view = finder.findRequiredView(source, R.id.register_second_password_edit, "field 'mSecondPwdEdit'");
    target.mSecondPwdEdit = finder.castView(view, R.id.register_second_password_edit, "field 'mSecondPwdEdit'");
    view = finder.findRequiredView(source, R.id.register_code_edit, "field 'mCodeEdit'");
    target.mCodeEdit = finder.castView(view, R.id.register_code_edit, "field 'mCodeEdit'");
    // This view is both stored in mCodeText and made clickable, because the countdown logic
    // changes its text and clickability after it is tapped.
    view = finder.findRequiredView(source, R.id.register_code_text, "field 'mCodeText' and method 'getCodeClick'");
    target.mCodeText = finder.castView(view, R.id.register_code_text, "field 'mCodeText'");
    // A debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap calls getCodeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCodeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.register_school_text, "field 'mSchoolText'");
    target.mSchoolText = finder.castView(view, R.id.register_school_text, "field 'mSchoolText'");
    view = finder.findRequiredView(source, R.id.register_checkbox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.register_checkbox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.register_agreement, "field 'mAgteementText' and method 'agreementClick'");
    target.mAgteementText = finder.castView(view, R.id.register_agreement, "field 'mAgteementText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.agreementClick();
      }
    });
    // The submit and school-picker views are only given listeners and are never stored, so unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.register_register_btn, "method 'submitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.register_school_view, "method 'gotoSchoolClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoSchoolClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mPhoneEdit = null;
    target.mNewPwdEdit = null;
    target.mSecondPwdEdit = null;
    target.mCodeEdit = null;
    target.mCodeText = null;
    target.mSchoolText = null;
    target.mCheckBox = null;
    target.mAgteementText = null;
  }
}
