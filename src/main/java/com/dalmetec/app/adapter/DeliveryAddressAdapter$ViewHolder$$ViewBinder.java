/*
 * Connects the one name text of a row to DeliveryAddressAdapter.ViewHolder through ButterKnife,
 * and clears it on unbind. weight_item_text must exist in the source, or findRequiredView throws.
 */
package com.dalmetec.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class DeliveryAddressAdapter$ViewHolder$$ViewBinder<T extends DeliveryAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weight_item_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.weight_item_text, "field 'nameText'");
  }

  @Override public void unbind(T target) {
    target.nameText = null;
  }
}
