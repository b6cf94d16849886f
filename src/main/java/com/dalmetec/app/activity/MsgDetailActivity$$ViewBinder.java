/*
 * Binds MsgDetailActivity's title text, date text and web view to its fields by view id. No click
 * handlers are attached, and unbind sets all three fields back to null.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class MsgDetailActivity$$ViewBinder<T extends com.dalmetec.app.activity.MsgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_detail_title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.msg_detail_title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.msg_detail_date_text, "field 'mDateText'");
    target.mDateText = finder.castView(view, R.id.msg_detail_date_text, "field 'mDateText'");
    view = finder.findRequiredView(source, R.id.msg_detail_body_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.msg_detail_body_webview, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mTitleText = null;
    target.mDateText = null;
    target.mWebView = null;
  }
}
