/*
 * Links GoodsSpecAdapter.ViewHolder to its layout. bind finds the required weight_item_text view
 * under the source view and stores it as nameText, failing if it is missing. unbind clears that
 * field.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class GoodsSpecAdapter$ViewHolder$$ViewBinder<T extends GoodsSpecAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weight_item_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.weight_item_text, "field 'nameText'");
  }

  @Override public void unbind(T target) {
    target.nameText = null;
  }
}
