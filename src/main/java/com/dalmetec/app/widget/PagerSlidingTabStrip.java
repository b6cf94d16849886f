/*
 * Builds a row of equally wide text tabs from a ViewPager's adapter and keeps the row in step with
 * the pager both ways. A tab click sets the pager's page, and a page-change listener re-marks the
 * tabs. setViewPager must be called after the pager has its adapter, since it reads the count and
 * titles from it.
 */
package com.dalmetec.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tabs over a ViewPager: one per page, titled with the adapter's page titles; pressing a tab
 * shows its page, and the current page's tab is marked.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private ViewPager mPager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // Old tabs are removed first, so a repeat call rebuilds the row instead of appending to
        // it.
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each click listener keeps its own index, so tab i always selects page i.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the strip's width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        // The listener fires only on later changes, so the current page is marked once here.
        markTab(pager.getCurrentItem());
    }

    /**
     * Marks exactly the tab at position as selected with the highlight colour and all others with
     * the plain colour; a position past the last tab leaves none marked.
     */
    private void markTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? 0xFF1E88E5 : 0xFF666666);
        }
    }
}
