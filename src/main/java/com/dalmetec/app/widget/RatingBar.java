/*
 * Builds five text stars in a row and shows a rating by filling the first n. A star's click fills
 * the stars up to and including itself and reports that count to the listener, but only while
 * clicks are enabled through setmClickable. setStar changes the display without telling the
 * listener.
 */
package com.dalmetec.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars; while clickable, touching the n-th star gives n stars and tells the listener.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(int RatingCount);
    }

    private static final int STAR_COUNT = 5;

    private OnRatingChangeListener mListener;
    private boolean mClickable = true;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Star i stands for a rating of i + 1, so touching the third star gives 3.
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setTextSize(28);
            star.setTextColor(0xFFFF9800);
            star.setPadding(8, 0, 8, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        setStar(count);
                        if (mListener != null) {
                            mListener.onRatingChange(count);
                        }
                    }
                }
            });
            addView(star);
        }
        // Starts with every star hollow.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    /**
     * A count of 0 empties every star, and any count of 5 or more fills them all; 2 gives two
     * filled stars and three hollow ones.
     */
    public void setStar(int count) {
        for (int i = 0; i < STAR_COUNT; i++) {
            ((TextView) getChildAt(i)).setText(i < count ? "★" : "☆");
        }
    }
}
