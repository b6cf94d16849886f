/*
 * Binds the holder's nameText to the weight_item_text view found in the source, and clears that
 * reference on unbind. findRequiredView fails when the layout lacks the view.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

// Generated code from Butter Knife. Do not modify!
public class WeightAdapter$ViewHolder$$ViewBinder<T extends WeightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weight_item_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.weight_item_text, "field 'nameText'");
  }

  @Override public void unbind(T target) {
    target.nameText = null;
  }
}
