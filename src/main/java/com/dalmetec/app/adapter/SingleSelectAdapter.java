/*
 * Shows dictionary entries as tappable labels, of which at most one is selected at a time. The
 * chosen position lives in mSelectedIndex, and getView marks the matching label as selected. Each
 * tap toggles the selection, then redraws the whole list with notifyDataSetChanged so the
 * previously selected label is unselected. Selecting a new entry also posts the string event
 * "weight_item_selected_event" on the default EventBus; clearing a selection posts nothing.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.entity.DictionaryBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleSelectAdapter extends BaseListAdapter<DictionaryBean.DictionaryInfo> {
    /**
     * -1 means nothing is selected; any other value is a position in the list.
     */
    private int mSelectedIndex = -1;

    public SingleSelectAdapter(Context context, List<DictionaryBean.DictionaryInfo> infos) {
        super(context, infos);
    }

    public int getSelectedPosition() {
        return mSelectedIndex;
    }

    /**
     * Resets to no selection and redraws the list, without posting any event.
     */
    public void cancelSelected() {
        mSelectedIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.weight_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DictionaryBean.DictionaryInfo info = getItem(position);
        viewHolder.nameText.setText("" + info.getTypename());
        if (mSelectedIndex == position) {
            viewHolder.nameText.setSelected(true);
        } else {
            viewHolder.nameText.setSelected(false);
        }
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected label unselects it. For example, with 2 selected, tapping 2
                // gives -1, while tapping 0 gives 0 and posts one event.
                if (mSelectedIndex == position) {
                    mSelectedIndex = -1;
                } else {
                    mSelectedIndex = position;
                    EventBus.getDefault().post("weight_item_selected_event");
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.weight_item_text)
        TextView nameText;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
