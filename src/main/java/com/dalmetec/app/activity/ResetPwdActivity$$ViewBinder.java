/*
 * Connects ResetPwdActivity to its layout. bind looks up the three password inputs by id and casts
 * each into the activity's matching field, then attaches a debounced click handler to the confirm
 * button that calls resetPwdClick. unbind nulls the three view fields so the activity stops
 * holding them, but the button listener is left in place.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class ResetPwdActivity$$ViewBinder<T extends com.dalmetec.app.activity.ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout missing
    // any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.reset_old_pwd_edit, "field 'mOldPwdEdit'");
    target.mOldPwdEdit = finder.castView(view, R.id.reset_old_pwd_edit, "field 'mOldPwdEdit'");
    view = finder.findRequiredView(source, R.id.reset_new_pwd_edit, "field 'mNewPwdEdit'");
    target.mNewPwdEdit = finder.castView(view, R.id.reset_new_pwd_edit, "field 'mNewPwdEdit'");
    view = finder.findRequiredView(source, R.id.reset_new_socend_pwd_edit, "field 'mSecondNewPwdEdit'");
    target.mSecondNewPwdEdit = finder.castView(view, R.id.reset_new_socend_pwd_edit, "field 'mSecondNewPwdEdit'");
    view = finder.findRequiredView(source, R.id.reset_pwd_ok_btn, "method 'resetPwdClick'");
    // The debouncing listener ignores a second click that arrives before the first one has
    // finished being handled, so a quick double tap sends only one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resetPwdClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mOldPwdEdit = null;
    target.mNewPwdEdit = null;
    target.mSecondNewPwdEdit = null;
  }
}
