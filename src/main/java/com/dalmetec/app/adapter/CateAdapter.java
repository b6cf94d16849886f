/*
 * Lists top-level categories, and each row shows the category's name above a nested list of its
 * children. The children come from a map keyed by category id, given at construction. For each
 * row, getView builds a CateChildAdapter from that id's entry. Tapping a name posts that
 * category's CateInfo on the default EventBus.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.entity.CateBean;
import com.dalmetec.app.widget.NoScrollListView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CateAdapter extends BaseListAdapter<CateBean.CateInfo> {

    /**
     * Maps a parent category id to its child categories. The constructor replaces this empty map
     * with the one it is given.
     */
    private HashMap<String, List<CateBean.CateInfo>> mCateHashMap = new HashMap<String, List<CateBean.CateInfo>>();

    public CateAdapter(Context context, List<CateBean.CateInfo> parentInfos, HashMap<String, List<CateBean.CateInfo>> child) {
        super(context, parentInfos);
        mCateHashMap = child;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.cate_listview_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CateBean.CateInfo parentInfo = getItem(position);
        viewHolder.nameText.setText(parentInfo.getCategoryName() + "");
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the CateInfo object itself, so subscribers receive it by its type rather
                // than as a string event.
                EventBus.getDefault().post(parentInfo);
            }
        });
        // A new child adapter is set on every bind, so a recycled row never shows the previous
        // parent's children. A parent with no entry in the map passes null to CateChildAdapter.
        viewHolder.listView.setAdapter(new CateChildAdapter(mContext, mCateHashMap.get(parentInfo.getCategoryId())));
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.cate_item_title)
        TextView nameText;
        @Bind(R.id.cate_item_listview)
        NoScrollListView listView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
