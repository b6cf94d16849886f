/*
 * Shows each DictionaryInfo's type name in a recycled row, and tapping a row toggles it on and
 * off. Selection lives in a map from list position to Boolean, which is filled with false for
 * every item when the adapter is built. A tap flips that entry, and notifyDataSetChanged then
 * redraws the rows so each TextView's selected state follows the map.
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

public class WeightAdapter extends BaseListAdapter<DictionaryBean.DictionaryInfo> {

    /**
     * 用于记录每一项的选中状态，点击时切换
     */
    private HashMap<Integer, Boolean> mSelectedMap = new HashMap<Integer, Boolean>();

    public WeightAdapter(Context context, List<DictionaryBean.DictionaryInfo> datas) {
        super(context, datas);
        initData();
    }

    private void initData(){
        for (int i = 0; i < mInfos.size(); i++) {
            mSelectedMap.put(i, false);
        }
    }

    /**
     * Returns the live map, not a copy, so callers read the current choices, and their changes
     * show on the next redraw.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return mSelectedMap;
    }

    /**
     * A replacement map needs an entry for every position getView draws, since each value is
     * unboxed there.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.mSelectedMap = isSelected;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null ;
        if(convertView == null){
            convertView = View.inflate(mContext,R.layout.weight_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final DictionaryBean.DictionaryInfo info = getItem(position);
        holder.nameText.setText(""+info.getTypename());
        holder.nameText.setSelected(mSelectedMap.get(position));
        // The listener is set again on every call because a recycled row would otherwise keep the
        // listener, and so the position, of the row it showed before. For example, tapping
        // position 2 while it holds false stores true and redraws the rows.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = mSelectedMap.get(position);
                mSelectedMap.put(position,!isChecked);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.weight_item_text) TextView nameText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
