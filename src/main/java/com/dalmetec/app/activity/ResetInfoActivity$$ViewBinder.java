/*
 * Connects the profile-editing screen's views to ResetInfoActivity. bind stores six views in
 * fields and gives three other views click listeners that forward to sexClick, gotoSchoolClick and
 * resetInfoClick. unbind clears only the six stored fields.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

public class ResetInfoActivity$$ViewBinder<T extends com.dalmetec.app.activity.ResetInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView fail with the quoted description when an id is missing or has
   * the wrong view type, so a layout mismatch is reported while binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reset_info_username, "field 'mUserNameEdit'");
    target.mUserNameEdit = finder.castView(view, R.id.reset_info_username, "field 'mUserNameEdit'");
    view = finder.findRequiredView(source, R.id.reset_info_mobile, "field 'mMobileText'");
    target.mMobileText = finder.castView(view, R.id.reset_info_mobile, "field 'mMobileText'");
    view = finder.findRequiredView(source, R.id.reset_info_email, "field 'mEmailEdit'");
    target.mEmailEdit = finder.castView(view, R.id.reset_info_email, "field 'mEmailEdit'");
    view = finder.findRequiredView(source, R.id.reset_info_classprof_edit, "field 'mClassEdit'");
    target.mClassEdit = finder.castView(view, R.id.reset_info_classprof_edit, "field 'mClassEdit'");
    view = finder.findRequiredView(source, R.id.reset_info_sex_text, "field 'mSexText'");
    target.mSexText = finder.castView(view, R.id.reset_info_sex_text, "field 'mSexText'");
    view = finder.findRequiredView(source, R.id.reset_info_school_text, "field 'mSchoolText'");
    target.mSchoolText = finder.castView(view, R.id.reset_info_school_text, "field 'mSchoolText'");
    // The sex, school and OK views are only wired to handlers, not stored, which is why unbind
    // does not touch them.
    view = finder.findRequiredView(source, R.id.reset_info_sex_view, "method 'sexClick'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so one quick
    // double tap runs sexClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sexClick();
      }
    });
    view = finder.findRequiredView(source, R.id.reset_info_school_view, "method 'gotoSchoolClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoSchoolClick();
      }
    });
    view = finder.findRequiredView(source, R.id.reset_info_ok_btn, "method 'resetInfoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resetInfoClick();
      }
    });
  }

  /**
   * The listeners remain on the views; only the activity's references are nulled.
   */
  @Override public void unbind(T target) {
    target.mUserNameEdit = null;
    target.mMobileText = null;
    target.mEmailEdit = null;
    target.mClassEdit = null;
    target.mSexText = null;
    target.mSchoolText = null;
  }
}
