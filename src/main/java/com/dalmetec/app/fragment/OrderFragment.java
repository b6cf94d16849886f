/*
 * Loads pages of orders, filtered by a status string, into a list with pull-to-refresh and
 * load-more. pageNo is shared state: onRefresh and the adapter's callback reset it to 0,
 * onLoadMore raises it, and getOrderLists requests that page. Each request keeps its own page
 * number to tell whether its answer is still current. A page 0 answer replaces mInfos, later pages
 * append, and a failed later page moves pageNo back.
 */
package com.dalmetec.app.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.activity.LoginActivity;
import com.dalmetec.app.adapter.OrderAdapter;
import com.dalmetec.app.entity.OrderListBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;
import com.dalmetec.app.utils.XLog;
import com.dalmetec.app.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements
        XListView.OnXListViewListener {
    /**
     * The argument key that newInstance writes and init reads.
     */
    private static final String ARG_STATUS = "status";
    @Bind(R.id.order_listview)
    XListView mListView;

    private OrderAdapter mAdapter;
    /**
     * Used when the fragment has no arguments; otherwise it is replaced by the stored value. It is
     * passed to the adapter and to every request.
     */
    private String status = "0";
    private int pageNo = 0;

    /**
     * The same list instance is handed to the adapter, so it is cleared and filled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<OrderListBean.OrderListInfo> mInfos = new ArrayList<>();

    public static OrderFragment newInstance(String status) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            status = getArguments().getString(ARG_STATUS);
        }
        mAdapter = new OrderAdapter(self, mInfos, status,
                new OrderAdapter.OnRefreshCallback() {

                    @Override
                    public void OnRefreshList() {
                        mListView.setPullRefreshEnable(true);
                        mListView.setPullLoadEnable(true);
                        pageNo = 0;
                        getOrderLists();
                        XLog.i(TAG, "回调刷新");
                    }
                });
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setOnXListViewListener(this);
        getOrderLists();
    }

    private void getOrderLists() {
        String token = SPUtil.getString("sp_token", "");
        String phone = SPUtil.getString("mobile", "");
        // Captures the page this request is for, since pageNo can change before the answer
        // arrives.
        final int page = pageNo;
        APIHelper.getInstance().getMyOrder(phone, token, pageNo, status,
                new Response.Listener<OrderListBean>() {

                    @Override
                    public void onResponse(OrderListBean response) {
                        // An answer for a page other than the one asked last (a refresh came in
                        // between) is dropped: the later request's own answer follows.
                        if (page != pageNo) {
                            return;
                        }
                        XLog.i(TAG, "请求结果pageNo=" + pageNo);
                        // Both indicators are stopped whichever gesture started the request.
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                        XLog.i(TAG, response.getMsg());
                        if (response.isSuccess()) {
                            // Only page 0 clears the list first. Later pages append, so an empty
                            // later page leaves the list unchanged.
                            if (pageNo == 0) {
                                mInfos.clear();
                            }
                            if (response.getData() != null && response.getData().size() > 0) {
                                mInfos.addAll(response.getData());
                            } else {
                                XLog.i(TAG, "没有获取到数据");
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(response.getMsg());
                            // When the code is "04", LoginActivity opens and the saved user is
                            // cleared. The list is left as it was.
                            if (response.getCode().equals("04")) {
                                startActivity(new Intent(self,
                                        LoginActivity.class));
                                String token = SPUtil.getString(
                                        "sp_token", "");
                                UserHelper.getInstance().clearUserInfo(token);
                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                        // A failed later page is asked for again by the next load more.
                        if (page == pageNo && pageNo > 0) {
                            // Example: load more fails on page 2, so pageNo drops to 1. The next
                            // onLoadMore raises it to 2 and requests page 2 again. Page 0 is never
                            // decremented.
                            pageNo--;
                        }
                        ToastUtil.show("网络异常，请稍后再试");
                    }
                });
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        getOrderLists();
    }

    @Override
    public void onLoadMore() {
        // pageNo is raised before the request so that getOrderLists sends the new page. The error
        // listener undoes this step on failure.
        pageNo++;
        getOrderLists();
    }
}
