/*
 * Binds the single weight_item_text view of a SingleSelectAdapter row to nameText, and clears it
 * again on unbind.
 */
package com.dalmetec.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class SingleSelectAdapter$ViewHolder$$ViewBinder<T extends SingleSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weight_item_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.weight_item_text, "field 'nameText'");
  }

  @Override public void unbind(T target) {
    target.nameText = null;
  }
}
