/*
 * Connects AboutActivity's mVersionText to the about_version_text view on bind and sets it back to
 * null on unbind; the view is required, so a layout without it fails at bind time.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class AboutActivity$$ViewBinder<T extends com.dalmetec.app.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_version_text, "field 'mVersionText'");
    target.mVersionText = finder.castView(view, R.id.about_version_text, "field 'mVersionText'");
  }

  @Override public void unbind(T target) {
    target.mVersionText = null;
  }
}
