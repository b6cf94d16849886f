/*
 * Shows the express cart. getData fetches cart type "2" for the stored mobile and token, refills
 * mInfos, builds a new adapter over it, and shows either the list or an empty message.
 * gotoPayClick and calculateAllPrice read the adapter's getIsSelected flags by the same index as
 * mInfos. Checkout gathers the selected item ids, refuses a mix of express types, submits an order
 * and opens the payment screen. String events on EventBus trigger a reload or a new total.
 */
package com.dalmetec.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.activity.PayExpressActivity;
import com.dalmetec.app.adapter.CartExpressAdapter;
import com.dalmetec.app.entity.AdvanceOrderBean;
import com.dalmetec.app.entity.CartBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车-快递 class
 */
public class CartExpressFragment extends BaseFragment {

    @Bind(R.id.cart_listview)
    ListView mListView;

    @Bind(R.id.cart_empty_text)
    TextView mEmptyText;

    @Bind(R.id.cart_bottom_view)
    View mBottomView;

    @Bind(R.id.cart_express_all_price_text)
    TextView mAllPriceText;

    private CartExpressAdapter mAdapter;

    private List<CartBean.CartInfo> mInfos = new ArrayList<>();; //购物车数据集合

    /**
     * Set in gotoPayClick from the selected items and read later in the submitOrder callback; it
     * is cleared at the start of each click and when the types clash.
     */
    private String expressType = ""; //所选中快递选项的商品类型（分寄件服务和取件服务）

    private DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart_express;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView keeps the two calls paired when the
        // view is rebuilt; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getData();
    }

    /**
     * 获取接口数据
     */
    private void getData() {
        String mobile = SPUtil.getString("mobile", "");
        String token = SPUtil.getString("sp_token", "");
        APIHelper.getInstance().getCartLists(mobile, token, "2", new Response.Listener<CartBean>() {
            @Override
            public void onResponse(CartBean response) {
                if (response == null) {
                    ToastUtil.show("获取商品类购物车列表失败");
                    showListView(false);
                } else {
                    if (response.isSuccess()) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            mInfos.clear();
                            mInfos.addAll(response.getData());
                            // The adapter gets the same list instance, which is why mInfos is
                            // refilled in place rather than replaced.
                            mAdapter = new CartExpressAdapter(self, "2", mInfos);
                            mListView.setAdapter(mAdapter);
                            showListView(true);
                        } else {
                            showListView(false);
                        }
                    } else {
                        ToastUtil.show(response.getMsg());
                        showListView(false);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show("网络异常，请稍后再试");
                showListView(false);
            }
        });
    }

    /**
     * 是否显示购物车列表界面
     */
    private void showListView(boolean isShow) {
        mListView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mEmptyText.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mBottomView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 结算点击
     */
    @OnClick(R.id.cart_pay_btn)
    void gotoPayClick() {
        String shopcarItemIds = "";
        expressType = "";
        // For example, rows 0 and 2 selected with ids 11 and 15 give "11;15;", with a semicolon
        // after every id.
        for (int i = 0; i < mInfos.size(); i++) {
            boolean isSelect = mAdapter.getIsSelected().get(i);
            if (isSelect) {
                CartBean.CartInfo info = mInfos.get(i);
                shopcarItemIds += info.getShopcarItemId() + ";";
                // The first selected item sets the type; a later selected item with a different
                // type ends the checkout before any request is sent.
                if (TextUtils.isEmpty(expressType)) {
                    expressType = info.getExpressType();
                } else {
                    if (!expressType.equals(info.getExpressType())) {
                        ToastUtil.show("同时只能选择寄件服务或者取件服务，两者不能同选");
                        expressType = "";
                        return;
                    }
                }
            }
        }
        // Empty means no row was selected, which includes the case where mInfos is empty.
        if (TextUtils.isEmpty(shopcarItemIds)) {
            ToastUtil.show("请选择要结算的选项");
            return;
        }
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        APIHelper.getInstance().submitOrder(mobile, token, "2", shopcarItemIds, new Response.Listener<AdvanceOrderBean>() {
            @Override
            public void onResponse(AdvanceOrderBean response) {
                if (response.isSuccess()) {
                    // On success, the cart reloads and PayExpressActivity opens with the order
                    // number and the type found above; the server's message is shown either way.
                    getData();
                    AdvanceOrderBean.AdvanceOrderInfo info = response.getData();
                    PayExpressActivity.start(self, info.getOrderNo(), expressType);
                }
                ToastUtil.show(response.getMsg());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show("网络异常，请稍后再试");
            }
        });
    }

    @Subscribe
    public void onEvent(String event) {
        if (event.equals("refresh_cart_lists_event")) {
            getData();
        } else if (event.equals("calculate_price_all_select_event")) {
            calculateAllPrice();
        }
    }

    /**
     * 计算总商品金额
     */
    private void calculateAllPrice() {
        double allPrice = 0.00;
        // Only selected rows count, and each one adds its goods price once, with no quantity
        // factor.
        for (int i = 0; i < mInfos.size(); i++) {
            boolean isSelect = mAdapter.getIsSelected().get(i);
            if (isSelect) {
                CartBean.CartInfo info = mInfos.get(i);
                double price = info.getGoodsPrice();
                allPrice += price;
            }
        }
        // The double sum is rounded half-up to two places; for example, 3.1 + 2.2 gives
        // 5.300000000000001, which is displayed as "￥ 5.30", and with nothing selected the display
        // is "￥ 0.00".
        BigDecimal b = new BigDecimal(allPrice);
        allPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mAllPriceText.setText("￥ " + df.format(allPrice));
    }

}
