/*
 * Binds the single WebView of the recommendation detail layout to mWebView, failing with the
 * quoted field name if the id is missing, and clears that field on unbind.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class RecommendDeatilActivity$$ViewBinder<T extends RecommendDeatilActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.recommend_webview, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
