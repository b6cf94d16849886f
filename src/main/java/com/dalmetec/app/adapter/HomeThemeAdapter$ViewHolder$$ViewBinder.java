/*
 * Wires the single logo image of a HomeThemeAdapter tile holder: bind finds it by id in the
 * inflated tile and casts it to ImageView, and unbind clears the field.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class HomeThemeAdapter$ViewHolder$$ViewBinder<T extends HomeThemeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_theme_item_logo, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.home_theme_item_logo, "field 'logoImg'");
  }

  @Override
  public void unbind(T target) {
    target.logoImg = null;
  }
}
