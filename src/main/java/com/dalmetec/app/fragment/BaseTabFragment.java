/*
 * Builds a fragment view from a base layout whose RelativeLayout container stacks an optional
 * toolbar above the subclass's content. onCreate captures the host activity and an inflater.
 * onCreateView then adds the toolbar (made taller by the status-bar height on KitKat and later),
 * adds the content below it, binds ButterKnife and finally calls the subclass's init. Subclasses
 * supply getLayoutId and init, and may override getToolbarLayoutId and hasToolbar, all of which
 * are read during onCreateView.
 */
package com.dalmetec.app.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.utils.XLog;

public abstract class BaseTabFragment extends Fragment {

    /**
     * Uses the runtime subclass's simple name, so log lines name the concrete fragment.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Set in onCreate to the host activity, so it is null before onCreate runs.
     */
    protected Context self;

    protected LayoutInflater mInflater;

    private View toolbarView; //工具栏View

    private RelativeLayout mViewContainer; //整个activity最外层的Layout布局要加入的容器

    protected abstract int getLayoutId(); //获取activity显示的布局View

    protected int getToolbarLayoutId() { //获取自定义的toolbar布局View，可在子类重写
        return R.layout.custom_default_toolbar_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.i(TAG, "onCreate");
        self = getActivity();
        mInflater = LayoutInflater.from(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_base, null);
        mViewContainer = (RelativeLayout) view.findViewById(R.id.base_layout);

        //顶部的自定义toolbar
        if (hasToolbar()) {
            // Inflated with no parent, so the root's XML layout params are dropped and
            // toolbarParams below sets its size instead.
            toolbarView = mInflater.inflate(getToolbarLayoutId(), null);
            //toolbar顶部增加一个状态栏高度
            int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
            RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int statusHeight = getStatusHeight();
                // The toolbar grows by the status-bar height and pads its top by the same amount,
                // so the action-bar area keeps its size; for example, 144 plus 72 gives 216 px
                // with 72 px of padding. Below KitKat the height stays at actionBarHeight.
                toolbarParams.height = actionBarHeight + statusHeight;
                toolbarView.setPadding(0, statusHeight, 0, 0);
            }
            mViewContainer.addView(toolbarView, toolbarParams);
        }

        //中间的acitivity的View
        initContentView();

        // Binding happens only after the toolbar and content are added, so fields that refer to
        // views in the subclass layout can be found, and init runs last so it can use them.
        ButterKnife.bind(this, view);
        init(savedInstanceState);
        return view;
    }

    /**
     * 获取状态栏的高度
     */
    protected int getStatusHeight() {
        int statusHeight = 0;
        try {
            // Reads the status_bar_height field of the platform's internal dimen class by
            // reflection. Any failure is caught and leaves the height at 0, so the toolbar then
            // gets no extra height or padding.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 获取最外层layout的类型，目前是RelativeLayout，
     * 此处主要防止自定义的Toolbar数据出错，导致Toolbar没有正常添加，但是activity显示的布局占满整个界面。
     */
    private void initContentView() {
        // The toolbar must already have been added, because the BELOW rule uses toolbarView's id;
        // when getLayoutId returns 0, no content view is added.
        if (getLayoutId() != 0) {
            //得到最外层的布局customView的父Layout的主要是RelativeLayout，方便配合addRule增减下面View的布局
            View contentview = mInflater.inflate(getLayoutId(), null);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (hasToolbar()) {
                contentParams.addRule(RelativeLayout.BELOW, toolbarView.getId()); // 底部的activity布局在顶部的toolbar之后
            }
            mViewContainer.addView(contentview, contentParams);
        } else {
            new Exception("getLayoutId() return 0 , you need a layout file resources");
        }
    }

    /**
     * 设置Activity是否要显示工具栏
     */
    protected boolean hasToolbar() {
        // Subclasses return false to skip the toolbar; the content is then added without a BELOW
        // rule and fills the container.
        return true;
    }

    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.i(TAG, "onDestroy");
    }
}
