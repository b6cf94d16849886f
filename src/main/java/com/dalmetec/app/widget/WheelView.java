/*
 * Draws a vertical picker whose current item sits at the centre, with up to mVisibleItems / 2
 * neighbours above and below, taking item text, colour and size from an ArrayWheelAdapter. The row
 * height, twice the text size, drives measuring, drawing and dragging alike. A drag moves the
 * selection one item per row height. setCurrentItem clamps the index, and only a real change
 * notifies the listeners and redraws. setCurrentItem does nothing until an adapter with items is
 * set.
 */
package com.dalmetec.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the current one in the middle between its neighbours. Dragging up or
 * down moves the current item one row per item height; each change is told to the listeners.
 */
public class WheelView extends View {

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    private ArrayWheelAdapter<?> mAdapter;
    /**
     * Rows drawn and measured; with an even count such as 4, the draw loop still runs from -2 to
     * 2, giving 5 rows.
     */
    private int mVisibleItems = 5;
    private int mCurrentItem = 0;
    /**
     * Y of the last whole-row step, so movement of less than one row carries into the next move.
     */
    private float mLastY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> mListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mPaint.setColor(adapter.getTextColor());
        // The size is converted from sp to pixels here, which also sets the row height.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, adapter.getTextSize(), getResources().getDisplayMetrics()));
        // Resetting to 0 directly bypasses setCurrentItem, so listeners hear nothing of it.
        mCurrentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamped; with 10 items, -3 becomes 0 and 15 becomes 9.
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mListeners) {
                listener.onChanged(this, old, mCurrentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mListeners.add(listener);
    }

    private int getItemHeight() {
        // For example, a 32px text size gives 64px rows.
        return (int) (mPaint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly mVisibleItems rows plus padding; resolveSize lets the parent's limit
        // win.
        int height = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAdapter == null) {
            return;
        }
        int itemHeight = getItemHeight();
        int center = getHeight() / 2;
        // Rows past either end get an empty string from the adapter, so the wheel shows blanks
        // there; the centre row is opaque and the others are faded.
        for (int i = -mVisibleItems / 2; i <= mVisibleItems / 2; i++) {
            mPaint.setAlpha(i == 0 ? 255 : 120);
            // Adding a third of the text size to the baseline roughly centres the glyphs on each
            // row's midline.
            canvas.drawText(mAdapter.getItemText(mCurrentItem + i), getWidth() / 2f, center + i * itemHeight + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Returning true on down is what lets the view receive the moves that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up gives a positive count and moves to later items. The cast truncates
                // toward zero, so with 64px rows a 150px drag up gives 2 and leaves 22px to carry.
                int rows = (int) ((mLastY - event.getY()) / getItemHeight());
                if (rows != 0) {
                    // Only the rows actually applied are taken off, so the remainder is kept.
                    mLastY -= rows * getItemHeight();
                    setCurrentItem(mCurrentItem + rows);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
