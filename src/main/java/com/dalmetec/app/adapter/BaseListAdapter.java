/*
 * Shared base for list adapters that holds the item list, the context and an inflater; subclasses
 * supply getView. Count and item lookup treat a null list as empty.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected String TAG;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mInfos = new ArrayList<>();

    public BaseListAdapter(Context context, List<T> infos) {
        TAG = this.getClass().getSimpleName();
        mContext = context;
        // The caller's list is kept rather than copied, so later changes to it appear after
        // notifyDataSetChanged.
        mInfos = infos;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mInfos != null ? mInfos.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mInfos != null ? mInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position.
        return 0;
    }

    public void clear() {
        mInfos.clear();
        notifyDataSetChanged();
    }

    public List<T> getLists() {
        return mInfos;
    }

    /**
     * Replaces the list without notifying the view, so callers must call notifyDataSetChanged
     * themselves.
     */
    public void setLists(List<T> infos) {
        mInfos = infos;
    }
}
