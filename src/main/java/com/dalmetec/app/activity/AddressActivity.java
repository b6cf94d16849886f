/*
 * Shows the signed-in user's shipping addresses in a pull-to-refresh list, loading them from the
 * server on open, on pull and whenever a refresh event arrives over EventBus. getData reads mobile
 * and token from shared preferences, and its callbacks either fill the list, switch to the empty
 * text, or send the user to login. Tapping a row opens the detail screen with that address, and
 * the toolbar text opens the add screen. The subscription made in init lasts until onDestroy, so
 * changes posted from the detail screen cause a reload here.
 */
package com.dalmetec.app.activity;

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
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;
import com.dalmetec.app.widget.XListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressActivity extends BaseActivity {

    @Bind(R.id.address_listview) XListView mListView;
    @Bind(R.id.custom_toolbar_right_text) TextView mEditText;
    @Bind(R.id.address_empty_text) TextView mEmptyText;

    private AddressAdapter mAdapter;

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.custom_text_toolbar_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mEditText.setText("新增");

        mListView.setPullRefreshEnable(true);
        // Load-more is off, which is why onLoadMore does nothing; the whole list is fetched each
        // time.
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

    private void getData(){
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        APIHelper.getInstance().getAddresses(mobile, token, new Response.Listener<AddressBean>() {
            @Override
            public void onResponse(AddressBean dataBean) {
                // Ends the pull-refresh header on every reply, whether or not it holds data; the
                // error path does the same.
                mListView.stopRefresh();
                if (dataBean == null){
                    ToastUtil.show("获取地址失败!");
                    showListView(false);
                } else {
                    // Code "04" opens the login screen and clears the stored user info for the
                    // current token; the list is left as it was.
                    if(dataBean.getCode().equals("04")) {
                        startActivity(new Intent(self, LoginActivity.class));
                        String token = SPUtil.getString("sp_token", "");
                        UserHelper.getInstance().clearUserInfo(token);
                    } else {
                        List<AddressInfo> infos = dataBean.getData();
                        if (infos != null && infos.size() > 0) {
                            // A new adapter is built for each load, so a refresh replaces the rows
                            // rather than appending to them.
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
                mListView.stopRefresh();
                ToastUtil.show("网络异常，请稍后再试");
                showListView(false);
            }
        });
    }

    @OnClick(R.id.custom_toolbar_right_text)  void editClick(){
      startActivity(new Intent(self, AddAddressActivity.class));
    }

    @OnItemClick(R.id.address_listview)  void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the list's header views, so those are subtracted. With one header,
        // tapping the first address gives position 1 and index 0.
        AddressInfo info = mAdapter.getItem(position - mListView.getHeaderViewsCount());
        Intent intent = new Intent(self, AddressDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("address_detail_info", info);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Keeps exactly one of the list and the empty text visible.
     */
    private void showListView(boolean isShow){
        mListView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mEmptyText.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String event){
        // Only this event string triggers a reload; other String events are ignored.
        if (event.equals("refresh_address_lists_event")){
           getData();
        }
    }


}
