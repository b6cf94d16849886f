/*
 * Shows the goods cart. getData fetches the cart of type shopcartType for the stored mobile and
 * token, refills mInfos, builds a new adapter over it, computes the total, and shows either the
 * list or an empty message. The select-all checkbox, the adapter's per-row getIsSelected flags and
 * string events on EventBus all feed calculateAllPrice, which multiplies each selected row's
 * rounded unit price by its parsed quantity. gotoPayClick sends the selected item ids as an order
 * and opens the payment screen with the returned order number.
 */
package com.dalmetec.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.activity.PayGoodsActivity;
import com.dalmetec.app.adapter.CartGoodsAdapter;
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
 * 购物车-商品类 class
 */
public class CartGoodsFragment extends BaseFragment {

    @Bind(R.id.cart_listview)
    ListView mListView;

    @Bind(R.id.cart_empty_text)
    TextView mEmptyText;

    @Bind(R.id.cart_all_select_checkbox)
    CheckBox mCheckBox;

    @Bind(R.id.cart_bottom_view)
    View mBottomView;

    @Bind(R.id.cart_goods_all_price_text)
    TextView mAllPriceText;

    private CartGoodsAdapter mAdapter;

    private List<CartBean.CartInfo> mInfos = new ArrayList<>();; //购物车数据集合

    /**
     * The same value is used for the list request and the order request, and init and every reload
     * pass it to getData.
     */
    private String shopcartType = "1"; //购物车类型

    private DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart_goods;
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
        // The select-all box passes its checked state to the adapter's allSelected, then the total
        // is recalculated: the adapter's redraw posts no event for it.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAdapter.allSelected(isChecked);
                calculateAllPrice();
            }
        });
        getData(shopcartType);
    }

    /**
     * 获取接口数据
     */
    private void getData(final String shopcartType) {
        String mobile = SPUtil.getString("mobile", "");
        String token = SPUtil.getString("sp_token", "");
        APIHelper.getInstance().getCartLists(mobile, token, shopcartType, new Response.Listener<CartBean>() {
            @Override
            public void onResponse(CartBean response) {
                if (response == null) {
                    ToastUtil.show("获取商品类购物车列表失败");
                    showListView(false);
                } else {
                    if (response.isSuccess()) {
                        // Only a successful, non-empty response replaces mInfos; null, failed or
                        // empty responses switch to the empty message and leave mInfos unchanged.
                        if (response.getData() != null && response.getData().size() > 0) {
                            mInfos.clear();
                            mInfos.addAll(response.getData());
                            // The adapter gets the same list instance, so mInfos is refilled in
                            // place; the total is then computed so the footer matches the new
                            // rows.
                            mAdapter = new CartGoodsAdapter(self, shopcartType, mInfos);
                            mListView.setAdapter(mAdapter);
                            calculateAllPrice(); //计算总价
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
        // For example, rows 1 and 3 selected with ids 7 and 9 give "7;9;", with a semicolon after
        // every id.
        for (int i = 0; i < mInfos.size(); i++) {
            boolean isSelect = mAdapter.getIsSelected().get(i);
            if (isSelect) {
                CartBean.CartInfo info = mInfos.get(i);
                shopcarItemIds += info.getShopcarItemId() + ";";
            }
        }
        // Empty means no row was selected, which includes the case where mInfos is empty.
        if (TextUtils.isEmpty(shopcarItemIds)) {
            ToastUtil.show("请选择要结算的选项");
            return;
        }
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        APIHelper.getInstance().submitOrder(mobile, token, shopcartType, shopcarItemIds, new Response.Listener<AdvanceOrderBean>() {
            @Override
            public void onResponse(AdvanceOrderBean response) {
                if (response.isSuccess()) {
                    // On success, the cart reloads and PayGoodsActivity opens with the returned
                    // order number; the server's message is shown either way.
                    getData(shopcartType);
                    AdvanceOrderBean.AdvanceOrderInfo info = response.getData();
                    PayGoodsActivity.start(self, info.getOrderNo());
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
        // Unchecking the box fires the listener from init if the box was checked, which passes
        // false to allSelected and recomputes the total; if it was already unchecked, nothing
        // happens.
        if (event.equals("close_all_select_event")) {
            mCheckBox.setChecked(false);
        } else if (event.equals("refresh_cart_lists_event")) {
            getData(shopcartType);
        } else if (event.equals("calculate_price_all_select_event")) {
            calculateAllPrice();
        }
    }

    /**
     * 计算总商品金额
     */
    private void calculateAllPrice() {
        double allPrice = 0.00;
        for (int i = 0; i < mInfos.size(); i++) {
            boolean isSelect = mAdapter.getIsSelected().get(i);
            if (isSelect) {
                CartBean.CartInfo info = mInfos.get(i);
                double price  = info.getGoodsPrice();
                BigDecimal b = new BigDecimal(price);
                // Each unit price is first rounded half-up to two places, so 2.499 becomes 2.5
                // before it is multiplied.
                price = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                int goodCount = 0;
                try {
                    // goodsNo is the quantity; a value that is not an integer leaves goodCount at
                    // 0, so that row adds nothing. For example, price 2.5 with goodsNo "3" adds
                    // 7.5.
                    goodCount = Integer.parseInt(info.getGoodsNo());
                } catch (Exception e) {}
                allPrice += price * goodCount;
            }
        }
        BigDecimal b = new BigDecimal(allPrice);
        // The sum is rounded again, because multiplying and adding doubles can leave stray digits;
        // for example, 7.5 plus 1.2 is displayed as "￥ 8.70".
        allPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mAllPriceText.setText("￥ " + df.format(allPrice));
    }

}
