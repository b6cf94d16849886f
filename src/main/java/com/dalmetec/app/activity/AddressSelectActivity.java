/*
 * Shows the signed-in user's delivery addresses in a pull-to-refresh list and hands the tapped
 * address to other screens over EventBus before closing. init reads the requestCode extra, sets up
 * the list and calls getData. getData fetches the addresses with the stored mobile number and
 * token, then either sends the user to login, fills a new AddressAdapter, or shows the empty text.
 * A string event on the default bus triggers a reload, so the activity stays registered from init
 * until onDestroy.
 */
package com.dalmetec.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.AddressAdapter;
import com.dalmetec.app.entity.AddressBean;
import com.dalmetec.app.entity.AddressInfo;
import com.dalmetec.app.event.AddressSelectEvent;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;
import com.dalmetec.app.widget.XListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收货地址选择界面
 */
public class AddressSelectActivity extends BaseActivity {

    @Bind(R.id.address_select_listview)
    XListView mListView;
    @Bind(R.id.custom_toolbar_right_text)
    TextView mEditText;
    @Bind(R.id.address_select_empty_text)
    TextView mEmptyText;
    private AddressAdapter mAdapter;

    /**
     * Tag passed in by the caller and sent back inside AddressSelectEvent, so the receiver can
     * tell which request a selection answers; it stays null when the screen is started without
     * extras.
     */
    private String requestCode;

    /**
     * Launches this screen with the tag stored under the "requestCode" extra, which init reads
     * back.
     */
    public static void start(Context context, String requestCode) {
        Intent intent = new Intent(context, AddressSelectActivity.class);
        intent.putExtra("requestCode", requestCode);
        context.startActivity(intent);
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.custom_text_toolbar_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestCode = bundle.getString("requestCode");
        }
        mEditText.setText("新增");
        mListView.setPullRefreshEnable(true);
        // Only pull-to-refresh is turned on, and pulling down simply calls getData again.
        mListView.setPullLoadEnable(false);
        mListView.setOnXListViewListener(new XListView.OnXListViewListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        getData();
    }

    private void getData() {
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        APIHelper.getInstance().getAddresses(mobile, token, new Response.Listener<AddressBean>() {
            @Override
            public void onResponse(AddressBean infoBean) {
                // The refresh indicator is stopped first so it ends whichever branch follows.
                mListView.stopRefresh();
                if (infoBean == null) {
                    ToastUtil.show("获取地址失败!");
                    showListView(false);
                } else {
                    // Code "04" is handled as an expired session: the login screen opens, the
                    // stored user info is cleared using the current token, and the list is left
                    // untouched.
                    if (infoBean.getCode().equals("04")) {
                        startActivity(new Intent(self, LoginActivity.class));
                        String token = SPUtil.getString("sp_token", "");
                        UserHelper.getInstance().clearUserInfo(token);
                    } else {
                        List<AddressInfo> infos = infoBean.getData();
                        if (infos != null && infos.size() > 0) {
                            // Each non-empty result gets a new adapter, so onItemClick always
                            // reads from the list that was last shown.
                            mAdapter = new AddressAdapter(self, infos);
                            mListView.setAdapter(mAdapter);
                            showListView(true);
                        } else {
                            showListView(false);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error hides the list and shows the empty text, the same as an empty
                // result.
                mListView.stopRefresh();
                ToastUtil.show("网络异常，请稍后再试");
                showListView(false);
            }
        });

    }

    @OnClick(R.id.custom_toolbar_right_text)
    void editClick() {
        startActivity(new Intent(self, AddAddressActivity.class));
    }

    @OnItemClick(R.id.address_select_listview)
    void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // List positions include header views, so the header count is subtracted; with one header,
        // a tap at position 1 reads adapter item 0.
        AddressInfo addressInfo = mAdapter.getItem(position - mListView.getHeaderViewsCount());
        // The address is posted twice. It goes once wrapped with requestCode for
        // AddressSelectEvent subscribers and once on its own for AddressInfo subscribers; finish
        // then returns to the caller.
        EventBus.getDefault().post(new AddressSelectEvent(addressInfo, requestCode));
        EventBus.getDefault().post(addressInfo);
        finish();
    }

    /**
     * Exactly one of the list and the empty text is visible at a time.
     */
    private void showListView(boolean isShow) {
        mListView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mEmptyText.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so refresh events stop reaching this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String msg) {
        // Only this exact string reloads the list; any other string posted on the bus is ignored.
        if (msg.equals("refresh_address_lists_event")) {
            getData();
        }
    }
}
