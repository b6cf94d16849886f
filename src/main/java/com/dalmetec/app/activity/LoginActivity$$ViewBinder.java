/*
 * Connects a LoginActivity's layout to its fields and click methods. bind looks up each required
 * view by id in the source and casts the two input views into mPhoneEdit and mPwdEdit. It attaches
 * debouncing click listeners that call forgetClick, registerClick and loginClick. unbind clears
 * only the two field references and leaves the listeners on the views.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class LoginActivity$$ViewBinder<T extends com.dalmetec.app.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these five ids cannot be bound.
    view = finder.findRequiredView(source, R.id.login_phone_edit, "field 'mPhoneEdit'");
    target.mPhoneEdit = finder.castView(view, R.id.login_phone_edit, "field 'mPhoneEdit'");
    view = finder.findRequiredView(source, R.id.login_pwd_edit, "field 'mPwdEdit'");
    target.mPwdEdit = finder.castView(view, R.id.login_pwd_edit, "field 'mPwdEdit'");
    view = finder.findRequiredView(source, R.id.login_forget_text, "method 'forgetClick'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_register_btn, "method 'registerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_login_btn, "method 'loginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPhoneEdit = null;
    target.mPwdEdit = null;
  }
}
