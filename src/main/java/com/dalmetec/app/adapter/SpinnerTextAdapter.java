/*
 * Lists each DictionaryInfo as a single text row in a Spinner, showing its typename while the
 * entry itself stays reachable through getItem.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmetec.app.entity.DictionaryBean;

import java.util.List;

/**
 * The names of dictionary entries (the express companies) in a Spinner.
 */
public class SpinnerTextAdapter extends BaseListAdapter<DictionaryBean.DictionaryInfo> {

    public SpinnerTextAdapter(Context context, List<DictionaryBean.DictionaryInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The later cast assumes the root of simple_spinner_dropdown_item is itself a TextView,
        // which holds for that platform layout; a custom layout here would need a findViewById
        // instead.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getTypename());
        return convertView;
    }
}
