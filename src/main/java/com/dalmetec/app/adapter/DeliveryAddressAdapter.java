/*
 * Lists schools as a single-choice list in which at most one row is selected at a time. The choice
 * lives in one index, which is -1 when nothing is chosen. Tapping a row selects it, and tapping
 * the selected row again clears it. Callers read the result with getSelectedPosition.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.entity.SchoolBean;

import java.util.List;

public class DeliveryAddressAdapter extends BaseListAdapter<SchoolBean.SchoolInfo> {

    /**
     * Holds the chosen position, or -1 when nothing is chosen, which is also the starting state.
     */
    private int mSelectedIndex = -1;

    public DeliveryAddressAdapter(Context context, List<SchoolBean.SchoolInfo> infos) {
        super(context, infos);
    }


    public int getSelectedPosition() {
        return mSelectedIndex;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.weight_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SchoolBean.SchoolInfo info = getItem(position);
        viewHolder.nameText.setText(info.getSchoolName() + "");
        // Both branches set the selected state, because a recycled row may still carry the
        // previous row's state.
        if (mSelectedIndex == position) {
            viewHolder.nameText.setSelected(true);

        } else {
            viewHolder.nameText.setSelected(false);
        }
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the index at 2, tapping row 2 sets it to -1, while tapping row 5 sets it to
                // 5. The redraw that follows then unselects row 2.
                if (mSelectedIndex == position) {
                    mSelectedIndex = -1;
                } else {
                    mSelectedIndex = position;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.weight_item_text)
        TextView nameText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
