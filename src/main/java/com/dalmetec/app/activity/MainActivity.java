/*
 * Hosts three tab fragments in main_content. Each fragment is created the first time its tab is
 * shown; after that it is only hidden and shown, so it keeps its state while another tab is
 * visible. A repeat press on the current tab calls its onTabReselect. A push launch opens
 * MsgDetailActivity after the home tab is shown.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.dalmetec.app.R;
import com.dalmetec.app.fragment.CartTabFragment;
import com.dalmetec.app.fragment.HomeTabFragment;
import com.dalmetec.app.fragment.MyTabFragment;
import com.dalmetec.app.interfaces.OnTabReselectListener;

/**
 * The main screen: the home, cart and my tabs over a tab bar. Pressing the current tab again
 * calls its fragment's onTabReselect. A push launch goes on to the message it names.
 */
public class MainActivity extends BaseActivity {

    /**
     * Index 0 is home, 1 is cart and 2 is my; a slot stays null until that tab is first shown or
     * found by its tag.
     */
    private final Fragment[] mTabs = new Fragment[3];
    /**
     * Starts at -1 so the first tab click is never taken for a reselect.
     */
    private int mCurrentTab = -1;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showTab(0);
        String msgId = getIntent().getStringExtra("msg_id");
        if ("push".equals(getIntent().getStringExtra("from")) && !TextUtils.isEmpty(msgId)) {
            Intent intent = new Intent(self, MsgDetailActivity.class);
            intent.putExtra("from", "push");
            intent.putExtra("msg_id", msgId);
            startActivity(intent);
        }
    }

    @OnClick({R.id.main_tab_home, R.id.main_tab_cart, R.id.main_tab_my})
    void tabClick(View view) {
        // Any id other than home or cart maps to 2, the my tab.
        int tab = view.getId() == R.id.main_tab_home ? 0 : view.getId() == R.id.main_tab_cart ? 1 : 2;
        if (tab == mCurrentTab) {
            // A fragment that does not implement OnTabReselectListener ignores the repeat press.
            if (mTabs[tab] instanceof OnTabReselectListener) {
                ((OnTabReselectListener) mTabs[tab]).onTabReselect();
            }
        } else {
            showTab(tab);
        }
    }

    private void showTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == null) {
                // a fragment restored with the activity is reused, not added again
                mTabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            // Every other known tab is hidden in the same transaction, so only the chosen tab is
            // visible after the commit.
            if (mTabs[i] != null && i != tab) {
                transaction.hide(mTabs[i]);
            }
        }
        if (mTabs[tab] == null) {
            mTabs[tab] = tab == 0 ? new HomeTabFragment() : tab == 1 ? new CartTabFragment() : new MyTabFragment();
            // The tag "tab" plus the index is what findFragmentByTag looks for after the activity
            // is recreated.
            transaction.add(R.id.main_content, mTabs[tab], "tab" + tab);
        } else {
            transaction.show(mTabs[tab]);
        }
        transaction.commit();
        mCurrentTab = tab;
        findViewById(R.id.main_tab_home).setSelected(tab == 0);
        findViewById(R.id.main_tab_cart).setSelected(tab == 1);
        findViewById(R.id.main_tab_my).setSelected(tab == 2);
    }
}
