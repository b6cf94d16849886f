/*
 * Adapts a list to a ViewPager. Each page is the view a subclass returns from getView; it is added
 * to the container when the page is created and removed when it is destroyed, and the view itself
 * serves as the page key.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A PagerAdapter over a list: one page per item, made by getView.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    protected Context mContext;
    protected List<T> mInfos;

    public BasePagerAdapter(Context context, List<T> infos) {
        mContext = context;
        mInfos = infos;
    }

    public T getItem(int position) {
        return mInfos.get(position);
    }

    public abstract View getView(ViewGroup container, int position);

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mInfos != null ? mInfos.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        // The returned view is the page key, which isViewFromObject matches by identity and
        // destroyItem removes from the container.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
