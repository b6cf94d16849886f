/*
 * Fills a plain one-line list row per child CateInfo with its category name, reusing rows the list
 * hands back. A tap posts that row's CateInfo object itself on the default EventBus, so whichever
 * code subscribes to CateInfo events handles the choice; the adapter keeps no selection of its
 * own.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmetec.app.entity.CateBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The child categories of one parent; tapping one posts it, as a parent's title does.
 */
public class CateChildAdapter extends BaseListAdapter<CateBean.CateInfo> {

    public CateChildAdapter(Context context, List<CateBean.CateInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final CateBean.CateInfo info = getItem(position);
        ((TextView) convertView).setText(info.getCategoryName());
        // The listener is set again on every call because a recycled row still carries the
        // listener of the item it showed before; without this a tap would post the wrong category.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(info);
            }
        });
        return convertView;
    }
}
