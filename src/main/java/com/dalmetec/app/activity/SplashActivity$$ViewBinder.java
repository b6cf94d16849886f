/*
 * Binds the splash image view into SplashActivity.mADImg by id and fails if the layout lacks it.
 * unbind nulls the field so the activity no longer references the view.
 */
package com.dalmetec.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class SplashActivity$$ViewBinder<T extends com.dalmetec.app.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_ad_img, "field 'mADImg'");
    target.mADImg = finder.castView(view, R.id.splash_ad_img, "field 'mADImg'");
  }

  @Override public void unbind(T target) {
    target.mADImg = null;
  }
}
