/*
 * Shows the signed-in user's messages in a paged pull-to-refresh list. init sends users without a
 * stored token to login; otherwise it wires refresh, load-more and item clicks and loads page 0.
 * getMsgList is the single loader, and pagerNo, mMsgInfo and mAdapter are the state it shares: a
 * refresh resets them and a load-more advances them. Reloads also come from the
 * "refresh_msg_lists_event" string on the default EventBus, which this screen and the detail
 * screen post after marking messages read.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.MsgAdapter;
import com.dalmetec.app.entity.MsgBean;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;
import com.dalmetec.app.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description: 消息列表
 */
public class MsgActivity extends BaseActivity {

    @Bind(R.id.msg_listview)
    XListView mListView;
    @Bind(R.id.msg_empty_text)
    TextView mEmptyText;
    @Bind(R.id.custom_toolbar_right_text)
    TextView mRightText;

    /**
     * Page index of the most recent request, with 0 as the first page; each response is compared
     * with it so stale answers can be dropped.
     */
    private int pagerNo = 0;
    /**
     * Backing list shared with mAdapter: page 0 clears it in place, and load-more appends to it.
     */
    private List<MsgBean.MsgInfo> mMsgInfo = new ArrayList<>();
    private MsgAdapter mAdapter;

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.custom_msg_toolbar_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration happens before the token check, so the screen is registered even when it
        // finishes at once; onDestroy unregisters it in either case.
        EventBus.getDefault().register(this);

        String token = SPUtil.getString("sp_token", "");
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(self, LoginActivity.class));
            finish();
        } else {
            mRightText.setText("全部已读");
            mListView.setPullRefreshEnable(true);
            mListView.setPullLoadEnable(true);
            mListView.setOnXListViewListener(new XListView.OnXListViewListener() {
                @Override
                public void onRefresh() {
                    pagerNo = 0;
                    getMsgList();
                }

                @Override
                public void onLoadMore() {
                    // The page is advanced before the request, and a failed load-more steps it
                    // back in the error listener.
                    pagerNo++;
                    getMsgList();
                }
            });
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // List positions include header rows, so the header count is subtracted to get
                    // the adapter index; for example, with one header, position 1 is item 0.
                    MsgBean.MsgInfo info = mAdapter.getItem(position - mListView.getHeaderViewsCount());
                    Intent intent = new Intent(self, MsgDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("msg_detail_info", info);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            getMsgList();
        }
    }

    private void getMsgList() {
        String mobile = SPUtil.getString("mobile", "");
        String token = SPUtil.getString("sp_token", "");
        // Captures the page this request was made for, so the callbacks can tell whether pagerNo
        // has moved on since.
        final int page = pagerNo;
        APIHelper.getInstance().getMsgList(mobile, token, pagerNo, new Response.Listener<MsgBean>() {
            @Override
            public void onResponse(MsgBean msgBean) {
                // An answer for a page other than the one asked last (a refresh came in between)
                // is dropped: the later request's own answer follows.
                if (page != pagerNo) {
                    return;
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (msgBean == null) {
                    ToastUtil.show("获取消息列表失败");
                    showListView(false);
                } else if (msgBean.getCode().equals("04")) { // 重新登录
                    startActivity(new Intent(self, LoginActivity.class));
                    String token = SPUtil.getString("sp_token", "");
                    UserHelper.getInstance().clearUserInfo(token);
                } else {
                    List<MsgBean.MsgInfo> msgInfos = msgBean.getData();
                    if (msgInfos == null) {
                        msgInfos = new ArrayList<>();
                    }
                    // An empty first page shows the empty-state text, while an empty later page
                    // adds no rows and then turns load-more off below.
                    if (pagerNo == 0 && msgInfos.size() <= 0) {
                        showListView(false);
                    } else {
                        showListView(true);
                        // Page 0 clears the list and installs a new adapter over the same backing
                        // list, so a refresh discards earlier pages, and allows load-more again.
                        if (pagerNo == 0) {
                            mMsgInfo.clear();
                            mAdapter = new MsgAdapter(self, mMsgInfo);
                            mListView.setAdapter(mAdapter);
                            mListView.setPullLoadEnable(true);
                        }
                        mMsgInfo.addAll(msgInfos);
                        mAdapter.notifyDataSetChanged();
                        // A page with fewer than 10 rows is taken as the last one: for example, a
                        // page of 7 adds 7 rows and turns load-more off until the next refresh.
                        if(msgInfos.size()<10){
                            mListView.setPullLoadEnable(false);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (page != pagerNo) {
                    return;
                }
                ToastUtil.show("网络异常，请稍后再试");
                // A failed later page keeps the list, and the next load-more asks for it again.
                if (pagerNo > 0) {
                    pagerNo--;
                } else {
                    showListView(false);
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        });
    }

    /**
     * Shows exactly one of the two views, the list or the empty-state text.
     */
    private void showListView(boolean visiable) {
        mListView.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mEmptyText.setVisibility(!visiable ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String message) {
        // Any String posted on the default bus reaches this method, but only the refresh event
        // reloads the list from page 0.
        if (message.equals("refresh_msg_lists_event")) {
            pagerNo = 0;
            getMsgList();
        }
    }

    /** 全部标为已读 */
    @OnClick(R.id.custom_toolbar_right_text)
    void setReadAll(){
        if(mMsgInfo.size()==0){
            ToastUtil.show("当前列表为空");
        }else{
            for(int i=0;i<mMsgInfo.size();i++){
                MsgBean.MsgInfo info = mMsgInfo.get(i);
                setReaded(info.getMessageId());
            }
        }
    }

    private void setReaded(String messageId){
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        APIHelper.getInstance().setMsgIsRead(mobile, token, messageId, new Response.Listener<StatusBean>() {
            @Override
            public void onResponse(StatusBean statusBean) {
                // Failures and network errors are ignored here, so the list reloads only after a
                // success.
                if (statusBean.isSuccess()) {
                    // 通知刷新消息列表
                    EventBus.getDefault().post("refresh_msg_lists_event");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

}
