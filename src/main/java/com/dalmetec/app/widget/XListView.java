/*
 * Adds a header and a footer text view to a ListView to drive two states, refreshing and loading
 * more. Each state is guarded by a flag, so the listener is called once until the caller ends that
 * state with stopRefresh or stopLoadMore. Refresh is decided when the finger lifts: the list must
 * be at its top and the finger must have moved down more than PULL_DISTANCE pixels. Load more
 * starts from a footer click, or from an upward lift of the same size while the last row is
 * visible.
 */
package com.dalmetec.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh (pull down from the top and let go) and load-more (the footer,
 * or reaching the last row). The listener is told; stopRefresh and stopLoadMore end each state.
 */
public class XListView extends ListView {

    public interface OnXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Raw screen pixels, not scaled for density.
     */
    private static final int PULL_DISTANCE = 120;

    private OnXListViewListener mListener;
    private TextView mHeaderView;
    private TextView mFooterView;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = true;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * -1 means no press has been seen, so an up without a down never starts either state.
     */
    private float mDownY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderView = newStateView(context);
        mHeaderView.setVisibility(View.GONE);
        // Not selectable, and hidden until a refresh starts.
        addHeaderView(mHeaderView, null, false);
        mFooterView = newStateView(context);
        mFooterView.setText("查看更多");
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Header and footer are both added here in the constructor, before any adapter can be set.
        addFooterView(mFooterView, null, false);
    }

    private TextView newStateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    public void setOnXListViewListener(OnXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        // Hiding the footer removes the click path; startLoadMore checks the flag for the gesture
        // path.
        mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        mRefreshing = false;
        mHeaderView.setVisibility(View.GONE);
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooterView.setText("查看更多");
    }

    private void startLoadMore() {
        // Ignored while a load is running, so repeated clicks or gestures call onLoadMore only
        // once until stopLoadMore.
        if (mPullLoadEnable && !mLoading && mListener != null) {
            mLoading = true;
            mFooterView.setText("正在加载...");
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Positive when the finger moved down; pressing at 300 and lifting at 450 gives
                // 150, past 120, so at the top this starts a refresh.
                float distance = ev.getRawY() - mDownY;
                if (mDownY >= 0 && getFirstVisiblePosition() == 0 && distance > PULL_DISTANCE
                        && mPullRefreshEnable && !mRefreshing && mListener != null) {
                    mRefreshing = true;
                    mHeaderView.setText("正在刷新...");
                    mHeaderView.setVisibility(View.VISIBLE);
                    mListener.onRefresh();
                } else if (mDownY >= 0 && distance < -PULL_DISTANCE && getLastVisiblePosition() >= getCount() - 1) {
                    startLoadMore();
                }
                // Reset so a later up without a fresh down is ignored.
                mDownY = -1;
                break;
            default:
                break;
        }
        // Always passed on, so normal scrolling and clicks keep working after either state starts.
        return super.onTouchEvent(ev);
    }
}
