/*
 * Builds every screen's frame in onCreate. The toolbar goes into activity_base's container first,
 * when hasToolbar allows it, and the subclass layout is placed below it. Then the toolbar title is
 * set from the activity title, the annotated fields are bound and init is called. hasToolbar,
 * getToolbarLayoutId and getLayoutId are all read during onCreate before init, so overrides must
 * answer without any state that init sets. setBarTitle can be called again later to replace the
 * title.
 */
package com.dalmetec.app.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmetec.app.R;
import com.dalmetec.app.utils.XLog;

/**
 * Wraps each subclass layout in activity_base's RelativeLayout, optionally below a toolbar that
 * shows the screen's title and closes it from its back control. Subclasses supply getLayoutId and
 * init; init runs only after the views are bound.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The concrete subclass's simple name, so the onCreate and onDestroy log lines name the actual
     * screen.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * The activity itself, for anonymous listeners in subclasses that need a Context.
     */
    protected Context self;

    private View toolbarView; //工具栏View

    private RelativeLayout mViewContainer; //整个activity最外层的Layout布局要加入的容器

    protected abstract int getLayoutId(); //获取activity显示的布局View

    protected int getToolbarLayoutId() { //获取自定义的toolbar布局View，可在子类重写
        return R.layout.custom_default_toolbar_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.i(TAG, "onCreate");
        self = this;
        setContentView(R.layout.activity_base);
        mViewContainer = (RelativeLayout) findViewById(R.id.base_layout);

        //顶部的自定义toolbar
        if (hasToolbar()) {
            // Inflated without a parent, so the root's own layout params are dropped and the
            // params built below decide its size.
            toolbarView = getLayoutInflater().inflate(getToolbarLayoutId(), null);
            int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
            RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight);
            // On KitKat and later the toolbar grows by the status bar height and pads its top by
            // the same amount. For example, a 48px action bar and a 24px status bar give 72px,
            // with the toolbar's content still 48px tall below the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int statusHeight = getStatusHeight();
                toolbarParams.height = actionBarHeight + statusHeight;
                toolbarView.setPadding(0, statusHeight, 0, 0);
            }
            mViewContainer.addView(toolbarView, toolbarParams);
            View backView = toolbarView.findViewById(R.id.custom_toolbar_back_btn);
            if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }

        //中间的acitivity的View
        if (getLayoutId() != 0) {
            View contentview = getLayoutInflater().inflate(getLayoutId(), null);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (hasToolbar()) {
                // The rule refers to the toolbar root's id, so that root needs an id for the
                // content to sit below it.
                contentParams.addRule(RelativeLayout.BELOW, toolbarView.getId());
            }
            mViewContainer.addView(contentview, contentParams);
        }
        // The default title is the activity's label as getTitle returns it.
        setBarTitle(getTitle().toString());

        // Binding comes after both layouts are added so that fields in the toolbar and in the
        // content are found. init runs last so it can use them.
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    /** 设置toolbar的标题 */
    protected void setBarTitle(String title) {
        // Looked up across the whole activity, so a toolbar layout without this id simply shows no
        // title.
        TextView titleText = (TextView) findViewById(R.id.custom_toolbar_title_text);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * 获取状态栏的高度
     */
    protected int getStatusHeight() {
        // The platform's status_bar_height dimen is looked up by name; when it is absent the id is
        // 0 and the height falls back to 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 设置Activity是否要显示工具栏
     */
    protected boolean hasToolbar() {
        // Subclasses that return false get no toolbar, and their content fills the container from
        // the top.
        return true;
    }

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the bound views are kept: a screen's late work (an SMS count-down) may still write to them
        XLog.i(TAG, "onDestroy");
    }
}
