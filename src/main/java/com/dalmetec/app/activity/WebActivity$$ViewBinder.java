/*
 * Connects WebActivity's mWebView to web_webview on bind, failing if the view is missing, and sets
 * the field back to null on unbind.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class WebActivity$$ViewBinder<T extends com.dalmetec.app.activity.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_webview, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
