/*
 * Binds an address row's four text views into AddressAdapter.ViewHolder by id. The ViewHolder
 * constructor triggers this through ButterKnife.bind. Every lookup is required, so a row layout
 * missing any of these ids makes binding fail. unbind nulls all four fields.
 */
package com.dalmetec.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmetec.app.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends com.dalmetec.app.adapter.AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_item_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.address_item_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.address_item_phone, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.address_item_phone, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.address_item_address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_item_address_text, "field 'addressText'");
    // The default marker is bound like the other views even though getView may hide it; its
    // visibility is set per item there.
    view = finder.findRequiredView(source, R.id.address_item_default_text, "field 'defaultText'");
    target.defaultText = finder.castView(view, R.id.address_item_default_text, "field 'defaultText'");
  }

  @Override public void unbind(T target) {
    target.nameText = null;
    target.phoneText = null;
    target.addressText = null;
    target.defaultText = null;
  }
}
