/*
 * Connects MyTabFragment's annotated fields and click handlers to the views of its inflated
 * layout. bind looks up each id in source through the finder. It stores the six view fields the
 * fragment reads, and puts a listener on each clickable view that calls the matching fragment
 * method. unbind clears the stored references again, so the fragment's view fields hold views only
 * between the two calls.
 */
package com.dalmetec.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;

/**
 * T lets the same binder serve MyTabFragment or any subclass, because it only touches members
 * declared on MyTabFragment.
 */
public class MyTabFragment$$ViewBinder<T extends MyTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so every id looked up here
    // must exist in the fragment's layout. The description string only goes into that error
    // message.
    view = finder.findRequiredView(source, R.id.my_user_phone, "field 'mPhoneText'");
    target.mPhoneText = finder.castView(view, R.id.my_user_phone, "field 'mPhoneText'");
    view = finder.findRequiredView(source, R.id.my_logout_btn, "field 'mLogoutBtn' and method 'logoutBtnClick'");
    target.mLogoutBtn = finder.castView(view, R.id.my_logout_btn, "field 'mLogoutBtn'");
    // The listener goes onto view while it still holds the logout button. Since view is reused for
    // each lookup, each listener must be attached before the next findRequiredView.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.logoutBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_login_btn, "field 'mLoginBtn' and method 'loginBtnClick'");
    target.mLoginBtn = finder.castView(view, R.id.my_login_btn, "field 'mLoginBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_user_avater, "field 'mAvatarImg'");
    target.mAvatarImg = finder.castView(view, R.id.my_user_avater, "field 'mAvatarImg'");
    // mInfoView and mLoginView are declared as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.my_info_view, "field 'mInfoView'");
    target.mInfoView = view;
    view = finder.findRequiredView(source, R.id.my_login_view, "field 'mLoginView'");
    target.mLoginView = view;
    // From here on, views are looked up only for their clicks and are not kept on the fragment,
    // which is why unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.my_reset_info_view, "method 'resetInfoClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.resetInfoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_reset_pwd_view, "method 'resetPwdClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.resetPwdClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_address_view, "method 'addressClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addressClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_order_view, "method 'orderClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.orderClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_favorite_view, "method 'favoriteClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.favoriteClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_counpon_view, "method 'cardClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cardClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_feedback_view, "method 'feendbackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.feendbackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_about_view, "method 'aboutClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.aboutClick();
        }
      });
  }

  /**
   * Only the six stored fields are nulled and the click listeners stay attached. Any fragment code
   * that reads these fields after this call gets null.
   */
  @Override
  public void unbind(T target) {
    target.mPhoneText = null;
    target.mLogoutBtn = null;
    target.mLoginBtn = null;
    target.mAvatarImg = null;
    target.mInfoView = null;
    target.mLoginView = null;
  }
}
