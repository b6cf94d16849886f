/*
 * Shows a courier order's details and price, and takes payment for it through Alipay or WeChat.
 * init fetches the order detail and fills in the sender and receiver fields or the pick-up fields,
 * depending on whether the order type is "send". It also wires the payment and coupon checkboxes.
 * calcuteAmont recomputes the amount to charge, endPrice, from the order cost and any coupon. On
 * submit, the server is first told the pay type and coupon, and only after it reports success does
 * payBtnClick hand endPrice to the Alipay or WeChat helper.
 */
package com.dalmetec.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.OrderDetailBean;
import com.dalmetec.app.entity.PayCouponBean;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.helper.AlipayHelper;
import com.dalmetec.app.helper.WXPayHelper;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayExpressActivity extends BaseActivity {

    @Bind(R.id.pay_express_weight_text)
    TextView mWeightText;

    @Bind(R.id.pay_express_cost_text)
    TextView mCostText;

    @Bind(R.id.pay_alipay_checkbox)
    CheckBox mAlipayBox;

    @Bind(R.id.pay_coupon_checkbox)
    CheckBox mCouponBox;

    @Bind(R.id.pay_coupon_price_text)
    TextView mCouponPriceText;

    @Bind(R.id.pay_wechat_checkbox)
    CheckBox mWeChatBox;

    @Bind(R.id.pay_express_msg_text)
    TextView mRemarkText;

    @Bind(R.id.pay_express_send_name_text)
    TextView mSenderNameText;

    @Bind(R.id.pay_express_send_phone_text)
    TextView mSenderPhoneText;

    @Bind(R.id.pay_express_send_address_text)
    TextView mSenderAddressText;

    @Bind(R.id.pay_express_receive_name_text)
    TextView mReceiveNameText;

    @Bind(R.id.pay_express_receive_phone_text)
    TextView mReceivePhoneText;

    @Bind(R.id.pay_express_receive_address_text)
    TextView mReceiveAddressText;

    @Bind(R.id.pay_express_send_view)
    View sendView;

    @Bind(R.id.pay_express_pickup_view)
    View pickUpView;

    @Bind(R.id.pay_express_pickup_address_text)
    TextView mPickUpText;

    @Bind(R.id.pay_express_total_price_text)
    TextView mtotalPriceText;

    @Bind(R.id.pay_express_pay_price_text)
    TextView payPriceText;

    @Bind(R.id.pay_express_express_text)
    TextView mExpreeText;

    @Bind(R.id.pay_express_express_view)
    View expreeView;

    /**
     * WeChat API handle created in init. payBtnClick checks its supported API level, and onEvent
     * sends requests through it.
     */
    private IWXAPI api;

    /**
     * Selects the payment provider. It starts as true, so Alipay is used until a payment checkbox
     * changes it.
     */
    private boolean isAlipay = true;
    /**
     * Recomputed from isAlipay on every submit, just before it is sent to the server.
     */
    private String payType = "alipay";
    private String orderNo = "";
    /**
     * Order type taken from the launching intent. "send" selects the send views and send data, and
     * any other value is treated as pick-up. payBtnClick gives its titles only to "send" and
     * "pickup".
     */
    private String expressType = "send";
    /**
     * Formats prices with two decimals and at least one integer digit, e.g. 9.5 becomes "9.50" and
     * 0.3 becomes "0.30".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Mirrors the coupon checkbox. The coupon response also reads it, to drop a reply that arrives
     * after the box was unchecked.
     */
    private boolean isUseCoupon = false;
    /**
     * Coupon rate on a ten-point scale, e.g. 8 means paying 8/10 of the cost. The value 1 marks
     * "no rate discount": calcuteAmont then charges the full cost and shows a ￥0.00 saving.
     */
    private double couponDiscount = 0;

    /**
     * Order detail from the server, null until the detail request succeeds. While it is null,
     * calcuteAmont returns early and submitOrderPay refuses to submit.
     */
    private OrderDetailBean.OrderDetailInfo mInfo;
    /**
     * Amount actually charged, passed unchanged to the payment helpers. It is set to the order's
     * total amount when the details load and is replaced whenever calcuteAmont runs.
     */
    private double endPrice = 0;
    /**
     * Coupon returned when the coupon box is checked, cleared when the box is unchecked. Its id is
     * sent on submit, and its discount amount drives calcuteAmont.
     */
    private PayCouponBean.PayCouponInfo mPayCouponInfo;

    /**
     * Puts the order number and type under the keys "order_no" and "order_type"; init reads them
     * back under the same keys, so the two places must stay in step.
     */
    public static void start(Context context, String orderNo, String type) {
        Intent intent = new Intent(context, PayExpressActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("order_type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_express;
    }

    /**
     * Registers for events, reads the extras, sets up WeChat, requests the order detail and
     * attaches the checkbox listeners. The detail reply arrives later, so a checkbox listener can
     * run before mInfo is set; calcuteAmont covers that case by returning early.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without this call onEvent would never receive
        // PayReq events.
        EventBus.getDefault().register(this);
        orderNo = getIntent().getStringExtra("order_no");
        // The caller must supply order_type, because equals is called on expressType in the
        // callbacks and in calcuteAmont.
        expressType  = getIntent().getStringExtra("order_type");
        // Creates the handle and registers the app with it under the same id string, before
        // payBtnClick or onEvent use it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Token and mobile come from SPUtil with an empty default, and are sent with each request
        // below.
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");

        APIHelper.getInstance().getOrderDetail(mobile, token, orderNo, new Response.Listener<OrderDetailBean>() {
            @Override
            public void onResponse(OrderDetailBean bean) {
                // On an unsuccessful response only the server message is shown, and mInfo stays
                // null.
                if (bean.isSuccess()) {
                    mInfo = bean.getData();

                    // The cost comes from the send entity for "send" orders and from the pick-up
                    // entity otherwise. It stays 0 if that entity is missing.
                    double cost = 0;
                    if (expressType.equals("send")) {
                        OrderDetailBean.OrderSendInfo orderSendInfo = mInfo.getYcOrderSendEntity();
                        if (orderSendInfo != null) {
                            cost = orderSendInfo.getCost();
                        }
                    } else {
                        OrderDetailBean.OrderPickupInfo orderPickupInfo = mInfo.getYcOrderPickupEntity();
                        if (orderPickupInfo != null){
                            cost = orderPickupInfo.getCost();
                        }
                    }

                    // The total and pay labels first show the plain cost, e.g. a cost of 12.5
                    // shows "￥12.50".
                    String sTotalPrice = df.format(cost);
                    mtotalPriceText.setText("￥"+ sTotalPrice);
                    payPriceText.setText("￥" + sTotalPrice);
                    // The amount charged starts as the order's total amount, not the cost just
                    // displayed, and keeps that value until calcuteAmont replaces it.
                    endPrice = mInfo.getTotalAmount();

                    if (expressType.equals("send")) {
                        sendView.setVisibility(View.VISIBLE);
                        pickUpView.setVisibility(View.GONE);
                        expreeView.setVisibility(View.VISIBLE);
                        OrderDetailBean.OrderSendInfo orderSendInfo = mInfo.getYcOrderSendEntity();
                        if (orderSendInfo != null) {
                            mWeightText.setText(orderSendInfo.getWeight() + "kg");
                            // This label joins the raw double without df, so a cost of 12.5 shows
                            // as "￥12.5".
                            mCostText.setText("￥" + orderSendInfo.getCost());
                            mExpreeText.setText("" + orderSendInfo.getExpress());

                            // Each text is set only when non-empty, so for a blank value the label
                            // keeps whatever text it already had.
                            if (!TextUtils.isEmpty(orderSendInfo.getSendPerson())) {
                                mSenderNameText.setText(orderSendInfo.getSendPerson());
                            }

                            if (!TextUtils.isEmpty(orderSendInfo.getSendMobile())) {
                                mSenderPhoneText.setText(orderSendInfo.getSendMobile());
                            }

                            if (!TextUtils.isEmpty(orderSendInfo.getSendAddress())) {
                                mSenderAddressText.setText(orderSendInfo.getSendAddress());
                            }

                            if (!TextUtils.isEmpty(orderSendInfo.getReceivePerson())) {
                                mReceiveNameText.setText(orderSendInfo.getReceivePerson());
                            }

                            if (!TextUtils.isEmpty(orderSendInfo.getReceiveMobile())) {
                                mReceivePhoneText.setText(orderSendInfo.getReceiveMobile());
                            }

                            if (!TextUtils.isEmpty(orderSendInfo.getReceiveAddress())) {
                                mReceiveAddressText.setText(orderSendInfo.getReceiveAddress());
                            }

                            if (!TextUtils.isEmpty(orderSendInfo.getRemark())) {
                                mRemarkText.setText(orderSendInfo.getRemark());
                            }
                        }

                    } else {
                        sendView.setVisibility(View.GONE);
                        pickUpView.setVisibility(View.VISIBLE);
                        expreeView.setVisibility(View.GONE);
                        OrderDetailBean.OrderPickupInfo orderPickupInfo = mInfo.getYcOrderPickupEntity();
                        if (orderPickupInfo != null) {
                            mWeightText.setText(orderPickupInfo.getWeight() + "kg");
                            mCostText.setText("￥" + orderPickupInfo.getCost());
                            mPickUpText.setText("" + orderPickupInfo.getPickupAddress());

                            if (!TextUtils.isEmpty(orderPickupInfo.getReceivePerson())) {
                                mReceiveNameText.setText(orderPickupInfo.getReceivePerson());
                            }

                            if (!TextUtils.isEmpty(orderPickupInfo.getReceiveMobile())) {
                                mReceivePhoneText.setText(orderPickupInfo.getReceiveMobile());
                            }

                            if (!TextUtils.isEmpty(orderPickupInfo.getReceiveAddress())) {
                                mReceiveAddressText.setText(orderPickupInfo.getReceiveAddress());
                            }

                            if (!TextUtils.isEmpty(orderPickupInfo.getRemark())) {
                                mRemarkText.setText(orderPickupInfo.getRemark());
                            }

                        }
                    }
                    // a coupon that came before the order is applied now
                    if (mPayCouponInfo != null) {
                        calcuteAmont();
                    }
                }else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network failure only a message is shown; mInfo stays null, so submit is
                // refused.
                ToastUtil.show("网络异常，请稍后再试");
            }
        });

        // The two payment boxes act as a pair: changing one sets the other to the opposite state.
        // The other box's listener then runs once and writes the same isAlipay value. It calls
        // setChecked with the state this box already has, which changes nothing and so fires no
        // further callback.
        mAlipayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAlipay = isChecked;
                mWeChatBox.setChecked(!isChecked);
            }
        });

        // Mirror of the Alipay listener: a checked WeChat box means isAlipay is false.
        mWeChatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAlipay = !isChecked;
                mAlipayBox.setChecked(!isChecked);
            }
        });

        // Checking the box fetches a coupon and recalculates when the reply arrives. Unchecking
        // resets couponDiscount to 1, drops the coupon and recalculates at once.
        mCouponBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUseCoupon = isChecked;
                if (isChecked) {
                    String token = SPUtil.getString("sp_token", "");
                    String mobile = SPUtil.getString("mobile", "");

                    APIHelper.getInstance().getPayCoupon(mobile, token, "2", new Response.Listener<PayCouponBean>() {
                        @Override
                        public void onResponse(PayCouponBean bean) {
                            // The box may have been unchecked while the request was in flight.
                            // Ignoring the late reply keeps the coupon from being reapplied after
                            // the unchecked path has already reset the price.
                            if (!isUseCoupon) {
                                return;
                            }
                            if (bean.isSuccess()) {
                                if (bean.getData() != null) {
                                    mPayCouponInfo = bean.getData();
                                    // This ten-point rate is used by calcuteAmont only when the
                                    // coupon has no positive discount amount.
                                    couponDiscount = Float.parseFloat(mPayCouponInfo.getPreferDiscount());
                                } else {
                                    ToastUtil.show(bean.getMsg());
                                    // Without a usable coupon the rate falls back to 1, which
                                    // calcuteAmont treats as full price.
                                    couponDiscount = 1;
                                }
                            }else {
                                ToastUtil.show(bean.getMsg());
                                couponDiscount = 1;
                            }
                            calcuteAmont();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // No recalculation happens on failure, so the price keeps its earlier
                            // value while isUseCoupon stays true.
                            ToastUtil.show("网络异常，请稍后再试");
                        }
                    });
                }else {
                    couponDiscount = 1;
                    mPayCouponInfo = null;
                    calcuteAmont();
                }
            }
        });
    }

    /**
     * Recomputes endPrice and the three price labels. Three cases are checked in order. A coupon
     * with a positive discount amount has that amount subtracted. Otherwise, a checked coupon box
     * applies the ten-point rate. Otherwise, the price is the smaller of the order's total amount
     * and the cost.
     */
    private void calcuteAmont() {
        if (mInfo == null) {
            return;
        }

        double cost = 0;

        // The cost is read the same way as in the detail callback.
        if (expressType.equals("send")) {
            OrderDetailBean.OrderSendInfo orderSendInfo = mInfo.getYcOrderSendEntity();
            if (orderSendInfo != null) {
                cost = orderSendInfo.getCost();
            }
        } else {
            OrderDetailBean.OrderPickupInfo orderPickupInfo = mInfo.getYcOrderPickupEntity();
            if (orderPickupInfo != null){
                cost = orderPickupInfo.getCost();
            }
        }

        // A missing or unparsable discount amount leaves discount at 0. The calculation then moves
        // on to the rate case or the no-coupon case.
        float discount = 0F;
        if (mPayCouponInfo != null) {
            try {
                discount = Float.parseFloat(mPayCouponInfo.getDiscountAmount());
            } catch (Exception e) {}
        }

        if (mPayCouponInfo != null && discount > 0) {
            // Fixed-amount coupon, e.g. a cost of 12 and a discount of 3 give 9.00. A discount
            // larger than the cost gives a negative price, which payBtnClick rejects.
            endPrice = new BigDecimal(cost - discount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else if (isUseCoupon) {
            // A zero cost, as when the entity is missing, falls back to the server's pay amount.
            if (cost != 0) {
                // Rate coupon, e.g. a cost of 12 with couponDiscount 8 gives 12 * 8 / 10 = 9.60. A
                // rate of 1 keeps the full cost.
                endPrice = couponDiscount == 1 ? cost : new BigDecimal(cost * couponDiscount / 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }else {
                endPrice = mInfo.getPayAmount();
            }

        } else {
            // No coupon: the total amount is capped by the cost rounded to cents. E.g. a total of
            // 18 with a cost of 15.5 gives 15.50, and a total of 10 with a cost of 15.5 gives
            // 10.00.
            double roundedCost = new BigDecimal(cost).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            endPrice = mInfo.getTotalAmount();
            if (endPrice > roundedCost) {
                endPrice = roundedCost;
            }
        }

        String sEndPrice = df.format(endPrice);
        mtotalPriceText.setText("￥" + sEndPrice);
        payPriceText.setText("￥" + sEndPrice);

        // The saving label shows ￥0.00 for a rate of 1. For a fixed-amount coupon it shows cost
        // minus endPrice (12 - 9 shows ￥3.00). Otherwise it shows cost minus the rate price (12 -
        // 9.6 shows ￥2.40).
        if (couponDiscount == 1) {
            mCouponPriceText.setText("￥0.00");
        } else {

            if (mPayCouponInfo != null && discount > 0) {
                BigDecimal b = new BigDecimal(cost - endPrice);
                double price = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                String sPrice = df.format(price);
                mCouponPriceText.setText("￥" + sPrice);
            } else {
                BigDecimal b = new BigDecimal(cost - (couponDiscount * cost)/10);
                double price = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                String sPrice = df.format(price);
                mCouponPriceText.setText("￥" + sPrice);
            }

        }
    }

    /**
     * Settles payType, refuses to continue while the order details are missing, and reports the
     * pay type and coupon to the server. The actual payment starts in payBtnClick only after the
     * server reports success.
     */
    @OnClick(R.id.pay_submit_btn)
    void submitOrderPay() {
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");

        if (isAlipay) {
            payType = "alipay";
        }else {
            payType = "wxpay";
        }

        if (mInfo == null) {
            ToastUtil.show("获取订单详情失败");
            return;
        }

        // The literal "isnull" is sent as the coupon id when the box is unchecked or no coupon was
        // returned. The argument before it always carries the same literal.
        String preferGrantId = "isnull";
        if (isUseCoupon && mPayCouponInfo != null) {
            preferGrantId = mPayCouponInfo.getId();
        }

        APIHelper.getInstance().submitOrderPay(mobile, token, "isnull", preferGrantId, payType, mInfo.getOrderNo(), new Response.Listener<StatusBean>() {
            @Override
            public void onResponse(StatusBean bean) {
                if (bean.isSuccess()) {
                    payBtnClick();
                }else {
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

    /**
     * Starts the payment for endPrice with a title chosen by order type. Amounts under 0.01,
     * including zero or negative results from calcuteAmont, only show a message.
     */
    private void payBtnClick() {
        if (endPrice < 0.01) {
            ToastUtil.show("支付金额不能小于0.01");
        } else {
            // Order types other than "send" and "pickup" keep this generic title.
            String title = "服务";
            if (expressType.equals("send")) {
                title = "寄件服务";
            }else if (expressType.equals("pickup")) {
                title = "取件服务";
            }

            if (isAlipay) {
                // Alipay receives the order number, the title, a fixed description text and
                // endPrice as a double.
                AlipayHelper.getInstance().alipayPayAction(this, mInfo.getOrderNo(), title, "商品详情", endPrice);
            } else {
                // lowest WeChat API level that supports payment
                boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                if (isPaySupported) {
                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); //gets the current TelephonyManager
                    // WeChat receives the amount as a string built by double concatenation, e.g.
                    // 9.6 becomes "9.6", along with the device id from TelephonyManager.
                    WXPayHelper.getInstance().wechatPay(mInfo.getOrderNo(), endPrice + "", title, tm.getDeviceId());
                } else {
                    ToastUtil.show("当前微信版本过低，请升级最新版本后使用");
                }
            }
        }
    }

    /**
     * Forwards every PayReq posted on the default EventBus to WeChat through api, for as long as
     * this activity is registered.
     */
    @Subscribe
    public void onEvent(PayReq req){
        api.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is destroyed, so the bus stops holding and calling it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
