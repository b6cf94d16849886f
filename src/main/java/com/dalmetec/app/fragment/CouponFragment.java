/*
 * Requests the user's coupons of the status given at creation as soon as the view is built and
 * shows either the list or the empty text. A "04" code starts the login screen and clears stored
 * user info, any other failure shows the server message, and a network error shows a fixed toast.
 * A tap on the overdue text opens OverdueCouponActivity.
 */
package com.dalmetec.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.activity.LoginActivity;
import com.dalmetec.app.activity.OverdueCouponActivity;
import com.dalmetec.app.adapter.CouponAdapter;
import com.dalmetec.app.entity.CouponBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;

import java.util.List;

/**
 * The user's coupons of one status (0 valid, 1 expired, 3 used), or an empty text when none.
 */
public class CouponFragment extends BaseFragment {
    private static final String ARG_STATUS = "status";

    @Bind(R.id.coupon_listview)
    ListView mListView;
    @Bind(R.id.coupon_empty_text)
    TextView mEmptyText;

    /**
     * Stays "0" when the fragment has no arguments; a bundle lacking the key would make getString
     * return null instead.
     */
    private String status = "0";

    /**
     * The status goes in the arguments bundle so it is still there when the system recreates the
     * fragment.
     */
    public static CouponFragment newInstance(String status) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            status = getArguments().getString(ARG_STATUS);
        }
        String token = SPUtil.getString("sp_token", "");
        // Mobile and token come from SPUtil, each falling back to an empty string when nothing is
        // stored.
        APIHelper.getInstance().getCouponList(SPUtil.getString("mobile", ""), token, 0, status, new Response.Listener<CouponBean>() {
            @Override
            public void onResponse(CouponBean bean) {
                if ("04".equals(bean.getCode())) {
                    // The token is read again from storage right before clearing, after the login
                    // screen has already been started.
                    startActivity(new Intent(self, LoginActivity.class));
                    UserHelper.getInstance().clearUserInfo(SPUtil.getString("sp_token", ""));
                } else if (bean.isSuccess()) {
                    List<CouponBean.CouponInfo> infos = bean.getData();
                    // Null and empty both count as no coupons: 0 entries hide the list and show
                    // the empty text, while 3 entries do the reverse.
                    boolean hasCoupon = infos != null && infos.size() > 0;
                    if (hasCoupon) {
                        // The adapter is replaced only when there is data; with none, any earlier
                        // adapter stays set but hidden.
                        mListView.setAdapter(new CouponAdapter(self, infos));
                    }
                    mListView.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
                    mEmptyText.setVisibility(hasCoupon ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.show("网络异常，请稍后再试");
            }
        });
    }

    @OnClick(R.id.coupon_overdue_text)
    void overdueClick() {
        startActivity(new Intent(self, OverdueCouponActivity.class));
    }
}
