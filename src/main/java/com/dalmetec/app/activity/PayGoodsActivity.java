/*
 * Shows an order's goods and prices and lets the user pick a receiving address, a coupon, and
 * Alipay or WeChat Pay, then submits the order and starts payment. init loads the order detail,
 * which sets allGoodsPrice and totalPrice, and wires the check boxes. The coupon box fetches a
 * coupon, and calcuteAmont recomputes totalPrice and the price labels from these shared fields.
 * The address arrives as an AddressInfo event on EventBus, and a PayReq posted on the bus is
 * forwarded to the WeChat API. submitOrderPay needs both the order detail and an address, and only
 * after the server accepts the order does payBtnClick hand totalPrice to the chosen payment
 * helper.
 */
package com.dalmetec.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.OrderDetailAdapter;
import com.dalmetec.app.entity.AddressInfo;
import com.dalmetec.app.entity.OrderDetailBean;
import com.dalmetec.app.entity.PayCouponBean;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.helper.AlipayHelper;
import com.dalmetec.app.helper.WXPayHelper;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.widget.NoScrollListView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayGoodsActivity extends BaseActivity {

    @Bind(R.id.pay_alipay_checkbox)
    CheckBox mAlipayBox;

    @Bind(R.id.pay_wechat_checkbox)
    CheckBox mWeChatBox;

    @Bind(R.id.pay_goods_address_text)
    TextView mTextView;

    @Bind(R.id.pay_coupon_checkbox)
    CheckBox mCouponCheckbox;

    @Bind(R.id.pay_goods_coupon_price_text)
    TextView mCouponPriceText;

    @Bind(R.id.pay_goods_listview)
    NoScrollListView mListView;

    @Bind(R.id.pay_goods_product_price_text)
    TextView mAllGoodsPriceText;

    @Bind(R.id.pay_goods_total_price_text)
    TextView mTotalText;

    @Bind(R.id.pay_goods_pay_price_text)
    TextView mPayPriceText;

    @Bind(R.id.lyPayGoods)
    View lyPayGoods;
    @Bind(R.id.pay_goods_receive_name_text)
    TextView mPayReceiveName;
    @Bind(R.id.pay_goods_receive_phone_text)
    TextView mPayReceivePhone;
    @Bind(R.id.pay_goods_receive_address_text)
    TextView mPayReceiveAddress;

    /**
     * WeChat API handle created in init; payBtnClick and onEvent(PayReq) both use it, so both rely
     * on init having run.
     */
    private IWXAPI api;
    /**
     * Selected payment channel, kept in step with the two payment check boxes; it is true by
     * default, so Alipay is used unless WeChat is checked.
     */
    private boolean isAlipay = true;
    private String payType = "alipay";
    private String orderNo;
    /**
     * Coupon rate in tenths, e.g. 8.5 means paying 85% of the goods total; 1.00 marks "no coupon",
     * and 0.00 is the value until the coupon box is first used.
     */
    private double couponDiscount = 0.00;
    /**
     * Sum of unit price times quantity, rounded to cents; it is the base for both kinds of coupon.
     */
    private double allGoodsPrice = 0.00;
    /**
     * Amount that is shown and paid; it starts equal to allGoodsPrice and is changed only by
     * calcuteAmont.
     */
    private double totalPrice = 0.00;
    /**
     * Formats amounts with at least one integer digit and exactly two decimals, e.g. 5.5 becomes
     * 5.50.
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Order detail from the server, null until the first successful response; while it is null,
     * calcuteAmont returns early and submitOrderPay refuses to submit.
     */
    private OrderDetailBean.OrderDetailInfo mInfo;
    private PayCouponBean.PayCouponInfo mPayCouponInfo;
    /**
     * Receiving address, set only by onEvent(AddressInfo); submitOrderPay refuses to submit while
     * it is null.
     */
    private AddressInfo mAddressInfo;

    /**
     * The extra key must match the one init reads back.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, PayGoodsActivity.class);
        intent.putExtra("order_no", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered first so that address and PayReq events can reach this activity; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        orderNo = getIntent().getStringExtra("order_no");
        // The WeChat API is created and registered under the app id before any PayReq can be
        // forwarded.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        api.registerApp("WECHAT_APP_ID");
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        APIHelper.getInstance().getOrderDetail(mobile, token, orderNo, new Response.Listener<OrderDetailBean>() {
            @Override
            public void onResponse(OrderDetailBean bean) {
                if (bean.isSuccess()) {
                    mInfo = bean.getData();
                    List<OrderDetailBean.ShangPing> goodsLists = mInfo.getGoodsList();
                    double price = 0.00;
                    // The goods total is the sum of unit price times count, e.g. 12.5 x 2 plus 30
                    // x 1 gives 55.0.
                    for (int i = 0; i < goodsLists.size(); i++) {
                        OrderDetailBean.ShangPing sp = goodsLists.get(i);
                        price += sp.getGoodsPrice() * sp.getGoodsNo();
                    }
                    // BigDecimal(double) keeps the exact binary value, so rounding half up to two
                    // places turns floating error such as 0.30000000000000004 into 0.3.
                    BigDecimal b = new BigDecimal(price);
                    allGoodsPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//保留两位小数
                    // This label uses the raw double, so 55.0 shows as ￥55.0, while the two total
                    // labels below go through df and show ￥55.00.
                    mAllGoodsPriceText.setText("￥" + allGoodsPrice);
                    totalPrice = allGoodsPrice;
                    String sTotalPrice = df.format(totalPrice);
                    mTotalText.setText("￥" + sTotalPrice);
                    mPayPriceText.setText("￥" + sTotalPrice);
                    OrderDetailAdapter adapter = new OrderDetailAdapter(self, mInfo.getGoodsList());
                    mListView.setAdapter(adapter);
                    // a coupon that came before the order is applied now
                    if (mPayCouponInfo != null) {
                        calcuteAmont();
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.show("" + volleyError.getMessage());
            }
        });
        // The two payment boxes mirror each other. Checking Alipay unchecks WeChat, whose listener
        // then sets isAlipay to true and leaves Alipay checked. setChecked fires a listener only
        // when the state changes, so this stops after one round.
        mAlipayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAlipay = isChecked;
                mWeChatBox.setChecked(!isChecked);
            }
        });
        mWeChatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAlipay = !isChecked;
                mAlipayBox.setChecked(!isChecked);
            }
        });
        // Checking the box requests a coupon; unchecking drops the coupon and recalculates with
        // the no-coupon rate 1.00.
        mCouponCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String token = SPUtil.getString("sp_token", "");
                    String mobile = SPUtil.getString("mobile", "");
                    APIHelper.getInstance().getPayCoupon(mobile, token, "1", new Response.Listener<PayCouponBean>() {
                        @Override
                        public void onResponse(PayCouponBean bean) {
                            // The user may uncheck the box while this request is in flight; a late
                            // response is then ignored so that it cannot bring back a removed
                            // coupon.
                            if (!mCouponCheckbox.isChecked()) {
                                return;
                            }
                            if (bean.isSuccess()) {
                                if (bean.getData() != null) {
                                    mPayCouponInfo = bean.getData();
                                    // preferDiscount is read as a rate in tenths; calcuteAmont
                                    // uses it only when the coupon has no positive fixed amount.
                                    couponDiscount = Float.parseFloat(mPayCouponInfo.getPreferDiscount());
                                } else {
                                    ToastUtil.show(bean.getMsg());
                                    // An empty or failed result falls back to the no-coupon rate,
                                    // so calcuteAmont restores the server's pay amount.
                                    couponDiscount = 1.00;
                                }
                            } else {
                                ToastUtil.show(bean.getMsg());
                                couponDiscount = 1.00;
                            }
                            calcuteAmont();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // On a network failure the box stays checked and no price field
                            // changes, so the totals keep their previous values.
                            ToastUtil.show("" + volleyError.getMessage());
                        }
                    });
                } else {
                    couponDiscount = 1.00;
                    mPayCouponInfo = null;
                    calcuteAmont();
                }
            }
        });
    }

    /**
     * Recomputes totalPrice and the three price labels from allGoodsPrice, the coupon and
     * couponDiscount. It does nothing until the order detail has loaded, which is why the order
     * callback calls it again if a coupon came first.
     */
    private void calcuteAmont() {
        if (mInfo == null) {
            return;
        }
        float discount = 0;
        if (mPayCouponInfo != null) {
            try {
                // A coupon whose amount parses to a positive number is treated as fixed-amount; a
                // parse failure leaves discount at 0 and falls through to the rate.
                discount = Float.parseFloat(mPayCouponInfo.getDiscountAmount());
            } catch (Exception e) {
                // not a fixed-amount coupon
            }
        }

        if (mPayCouponInfo != null && discount > 0) {
            // Fixed amount: 55.00 minus a coupon of 10 gives 45.00.
            totalPrice = new BigDecimal(allGoodsPrice - discount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//保留两位小数
        } else {
            if (couponDiscount == 1.00) {
                // No coupon: the server's pay amount replaces the locally summed total.
                totalPrice = mInfo.getPayAmount();
            } else {
                // Rate coupon: 55.00 x 8.5 / 10 = 46.75. totalPrice is only ever lowered on this
                // path, never raised.
                double discountedPrice = new BigDecimal(allGoodsPrice * couponDiscount / 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//保留两位小数
                if (totalPrice > discountedPrice) totalPrice = discountedPrice;
            }
        }

        String sEndPrice = df.format(totalPrice);
        mTotalText.setText("￥" + sEndPrice);
        mPayPriceText.setText("￥" + sEndPrice);
        // The coupon-savings label shows zero under the no-coupon rate; otherwise it is the goods
        // total minus the paid amount, e.g. 55.00 - 46.75 = 8.25 for a rate coupon.
        if (couponDiscount == 1.00) {
            mCouponPriceText.setText("￥0.00");
        } else {
            if (mPayCouponInfo != null && discount > 0) {
                double price = new BigDecimal(allGoodsPrice - totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//保留两位小数
                String sPrice = df.format(price);
                mCouponPriceText.setText("￥" + sPrice);
            } else {
                double price = new BigDecimal(allGoodsPrice - (allGoodsPrice * couponDiscount / 10)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//保留两位小数
                String sPrice = df.format(price);
                mCouponPriceText.setText("￥" + sPrice);
            }
        }
    }

    @OnClick(R.id.pay_submit_btn)
    void submitOrderPay() {
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        if (mInfo == null) {
            ToastUtil.show("获取订单详情失败");
        } else if (mAddressInfo == null) {
            ToastUtil.show("请选择收货地址");
        } else {
            // payType follows isAlipay at submit time, so the channel sent to the server matches
            // the one payBtnClick then uses.
            if (isAlipay) {
                payType = "alipay";
            } else {
                payType = "wxpay";
            }
            String preferGrantId = mCouponCheckbox.isChecked() && mPayCouponInfo != null ? mPayCouponInfo.getId() : "isnull";
            APIHelper.getInstance().submitOrderPay(mobile, token, mAddressInfo.getId(), preferGrantId, payType, mInfo.getOrderNo(), new Response.Listener<StatusBean>() {
                @Override
                public void onResponse(StatusBean bean) {
                    if (bean.isSuccess()) {
                        payBtnClick();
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
    }

    private void payBtnClick() {
        // Amounts under one cent are refused before any payment SDK is called.
        if (totalPrice < 0.01) {
            ToastUtil.show("支付金额不能小于0.01");
        } else {
            if (isAlipay) {
                AlipayHelper.getInstance().alipayPayAction(this, mInfo.getOrderNo(), "顺手带商品订单", "商品详情", totalPrice);
            } else {
                // WeChat Pay is tried only when the installed WeChat reports a support level at or
                // above the fixed minimum here.
                boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
                if (isPaySupported) {
                    // 获取手机识别码
                    TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    // The amount is sent as a plain double string, so 46.75 goes as "46.75" but
                    // 45.0 goes as "45.0"; the device id from TelephonyManager is passed as well.
                    WXPayHelper.getInstance().wechatPay(mInfo.getOrderNo(), totalPrice + "", "顺手带商品订单", tm.getDeviceId());
                } else {
                    ToastUtil.show("当前微信版本过低，请升级最新版本后使用");
                }
            }
        }
    }

    @OnClick(R.id.pay_address_selected_view)
    void selectedAddressClick() {
        // The string argument is passed through unchanged; this activity learns the chosen address
        // only through onEvent(AddressInfo).
        AddressSelectActivity.start(self, "aaaaa");
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in init, so the default bus stops
        // delivering events to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(AddressInfo event) {
        mAddressInfo = event;
        mTextView.setText(mAddressInfo.getReceName() + " " + mAddressInfo.getMobile() + "  " + mAddressInfo.getAddress());
        mTextView.setVisibility(View.GONE);
        lyPayGoods.setVisibility(View.VISIBLE);
        mPayReceiveName.setText(mAddressInfo.getReceName());
        mPayReceivePhone.setText(mAddressInfo.getMobile());
        mPayReceiveAddress.setText(mAddressInfo.getProvince() + mAddressInfo.getCity() + mAddressInfo.getArea() + " " +
                mAddressInfo.getAddress());
    }

    @Subscribe
    public void onEvent(PayReq req) {
        api.sendReq(req);
    }

}
