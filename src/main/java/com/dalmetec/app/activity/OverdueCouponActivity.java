/*
 * Shows the user's expired coupons in a list, or an empty-state text when there are none or the
 * request fails. init asks the server for page 0 once. The response callback then either sends the
 * user to the login screen, fills a new CouponAdapter, or shows the server message. showListView
 * decides which of the two views is visible.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.CouponAdapter;
import com.dalmetec.app.entity.CouponBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;

import java.util.List;

/**
 * 过期优惠劵界面
 */
public class OverdueCouponActivity extends BaseActivity{

    @Bind(R.id.overdue_coupon_listview) ListView mListView;
    @Bind(R.id.overdue_coupon_empty_text) TextView mEmptyText;

    /**
     * Page index sent to the server, starting at 0.
     */
    private int pageNo = 0;
    private CouponAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getCouponLists(pageNo);
    }

    /**
     * 获取过期优惠劵列表
     */
    private void getCouponLists(int pageNo) {
        String mobile = SPUtil.getString("mobile", "");
        String token = SPUtil.getString("sp_token", "");
        APIHelper.getInstance().getCouponList(mobile, token, pageNo, "1", new Response.Listener<CouponBean>() {
            @Override
            public void onResponse(CouponBean couponBean) {
                // Code "04" opens the login screen and clears the stored user info for the current
                // token; the list and empty text are left as they are.
                if (couponBean.getCode().equals("04")) {
                    startActivity(new Intent(self, LoginActivity.class));
                    String token = SPUtil.getString("sp_token", "");
                    UserHelper.getInstance().clearUserInfo(token);
                } else {
                    if (couponBean.isSuccess()) {
                        List<CouponBean.CouponInfo> couponList = couponBean.getData();
                        // A new adapter is built on each success rather than updating an existing
                        // one.
                        mAdapter = new CouponAdapter(self, couponList);
                        mListView.setAdapter(mAdapter);
                        // An empty list shows the empty-state text instead.
                        showListView(couponList != null && couponList.size() > 0);
                    } else {
                        ToastUtil.show(couponBean.getMsg());
                        showListView(false);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.show("网络异常，请稍后再试");
                showListView(false);
            }
        });
    }

    /**
     * Keeps exactly one of the two views visible: true shows the list and false shows the empty
     * text.
     */
    private void showListView(boolean isShow) {
        mListView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mEmptyText.setVisibility(!isShow ? View.VISIBLE : View.GONE);
    }
}
