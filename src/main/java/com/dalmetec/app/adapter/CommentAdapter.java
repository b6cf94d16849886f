/*
 * Shows dictionary entries as labels that toggle their selected state when tapped. Selection lives
 * in a map keyed by position, set to false for each item at construction. setLables can preselect
 * entries by name, and the clickable flag can turn tapping off so that the labels only display
 * their state.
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

import java.util.HashMap;
import java.util.List;

public class CommentAdapter extends BaseListAdapter<DictionaryBean.DictionaryInfo> {

    private HashMap<Integer, Boolean> mSelectedMap = new HashMap<>();
    private boolean clickable = true;

    public CommentAdapter(Context context, List<DictionaryBean.DictionaryInfo> infos) {
        super(context, infos);
        initData();
    }

    /**
     * Gives every position an entry. This matters because getView and the click handler both unbox
     * the entry for the position.
     */
    private void initData() {
        for (int i = 0; i < mInfos.size(); i++) {
            mSelectedMap.put(i, false);
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return mSelectedMap;
    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.mSelectedMap = isSelected;
    }

    public void setmSelectedMap(int position, boolean isSelected) {
        // A position at or beyond the map's size is ignored, so only positions filled at
        // construction can change. This method does not redraw, so the caller has to call
        // notifyDataSetChanged to show the change.
        if (position < mSelectedMap.size()) {
            mSelectedMap.put(position, isSelected);
        }
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Selects each item whose type name equals any string in the list. For items "A", "B", "C" and
     * the list ["C", "A"], positions 0 and 2 become true. Existing selections are kept, not
     * cleared.
     */
    public void setLables(List<String> lableLists) {
        for (int i = 0; i < mInfos.size(); i++) {
            DictionaryBean.DictionaryInfo dictionary = getItem(i);
            for (int j = 0; j < lableLists.size(); j++) {
                if (dictionary.getTypename().equals(lableLists.get(j))) {
                    mSelectedMap.put(i, true);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.comment_gridview_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DictionaryBean.DictionaryInfo dictionaryInfo = getItem(position);
        viewHolder.nameText.setText(dictionaryInfo.getTypename() + "");
        // The stored state drives the label's selected look. It is set on every bind, so a
        // recycled row takes on this item's state.
        viewHolder.nameText.setSelected(mSelectedMap.get(position));

        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While clickable is false, taps change nothing. Otherwise the entry is flipped
                // and the whole grid is redrawn.
                if (clickable) {
                    boolean select = mSelectedMap.get(position);
                    mSelectedMap.put(position, !select);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.comment_gridview_item_title)
        TextView nameText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
