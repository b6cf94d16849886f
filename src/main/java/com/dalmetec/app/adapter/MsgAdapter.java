/*
 * Turns push messages into list rows showing the title, the push time and an unread marker,
 * reusing row views through the ViewHolder stored in their tag.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.entity.MsgBean;

import java.util.List;

public class MsgAdapter extends BaseListAdapter<MsgBean.MsgInfo> {

    public MsgAdapter(Context context, List<MsgBean.MsgInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.msg_listview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MsgBean.MsgInfo info = getItem(position);
        // Concatenating with an empty string turns the time and title values into text whatever
        // their type.
        holder.timeText.setText("" + info.getPushTime());
        holder.titleText.setText("" + info.getMessageTitle());
        // Only the exact value "Y" counts as read and hides the marker; any other value shows it.
        // Both branches set visibility, so a recycled row never keeps the marker state of its
        // former message.
        if (info.getIsRead().equals("Y")) {
            holder.unReaderImg.setVisibility(View.GONE);
        } else {
            holder.unReaderImg.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.msg_listview_title)
        TextView titleText;
        @Bind(R.id.msg_listview_time)
        TextView timeText;
        @Bind(R.id.msg_listview_unreader)
        ImageView unReaderImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
