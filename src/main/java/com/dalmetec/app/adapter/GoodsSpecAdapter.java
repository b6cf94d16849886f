/*
 * Lists the goods' spec options and keeps at most one of them selected, stored as a row index in
 * mSelectedIndex. Tapping a row toggles it. Selecting posts that spec's info on EventBus,
 * deselecting posts nothing, and both redraw the list so the highlight follows the index.
 * getSelectedPosition lets callers read the current choice.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.entity.GoodsDetailBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsSpecAdapter extends BaseListAdapter<GoodsDetailBean.GoodsSpecInfo> {

    /**
     * The value -1 means nothing is selected, and getSelectedPosition returns -1 in that case.
     */
    private int mSelectedIndex = -1;

    public GoodsSpecAdapter(Context context, List<GoodsDetailBean.GoodsSpecInfo> lists) {
        super(context, lists);
    }

    public int getSelectedPosition() {
        return mSelectedIndex;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.weight_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GoodsDetailBean.GoodsSpecInfo info = getItem(position);
        holder.nameText.setText("" + info.getSpecName());

        if (mSelectedIndex == position) {
            holder.nameText.setSelected(true);
        } else {
            holder.nameText.setSelected(false);
        }

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With row 2 selected, tapping row 2 sets the index to -1. Tapping row 0 instead
                // sets it to 0, posts row 0's info, and clears row 2's highlight on the redraw.
                if (mSelectedIndex == position) {
                    mSelectedIndex = -1;
                } else {
                    mSelectedIndex = position;
                    EventBus.getDefault().post(info);
                }

                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.weight_item_text)
        TextView nameText;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
