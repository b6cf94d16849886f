/*
 * Shows the details of one send order and lets the user pay an extra charge for it. init reads the
 * order and a status string from the intent and shows or hides the courier section and the pay
 * button according to that status. It then calls getData, which fetches the order detail from the
 * server and fills the text fields. Payment starts in PayDialog; a PayReq received over EventBus
 * is handed to the WeChat API, and a "wechat_pay_success_event" string on the bus makes the screen
 * fetch the detail again. The activity stays registered with EventBus from init until onDestroy.
 */
package com.dalmetec.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.dialog.PayDialog;
import com.dalmetec.app.entity.OrderDetailBean;
import com.dalmetec.app.entity.OrderListBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 送单详情页
 */
public class OrderSendDetailActivity extends BaseActivity{

    /**
     * Text fields below are filled by getData(); a field whose server value is empty keeps the
     * text it already had.
     */
    @Bind(R.id.order_send_detail_order_no_text) TextView mOrderNoText;
    @Bind(R.id.order_send_detail_time_text) TextView mTimeText;
    @Bind(R.id.order_send_detail_coupon_price_text) TextView mDiscountText;  // 优惠券金额
    @Bind(R.id.order_send_detail_pay_price_text)  TextView mpayAmountText; //支付金额
    @Bind(R.id.order_send_detail_total_price_text) TextView mTotalText; // 总价
    @Bind(R.id.order_send_detail_sender_name_text) TextView mSenderNameText;
    @Bind(R.id.order_send_detail_sender_phone_text) TextView mSenderPhoneText;
    @Bind(R.id.order_send_detail_sender_address_text) TextView mSenderAddressText;
    @Bind(R.id.order_send_detail_receive_name_text) TextView mReceiveNameText;
    @Bind(R.id.order_send_detail_receive_phone_text) TextView mReceivePhoneText;
    @Bind(R.id.order_send_detail_receive_address_text) TextView mReceiveAddressText;
    @Bind(R.id.order_send_detail_msg_text) TextView mRemarkText;  // 留言
    @Bind(R.id.order_send_detail_express_text) TextView mExpressText;  // 快递公司
    @Bind(R.id.order_send_detail_weight_text) TextView mWeightText; // 重量
    @Bind(R.id.order_send_detail_cost_text) TextView mCostText;  // 费用
    @Bind(R.id.order_send_detail_chai_price_text) TextView mChaiPriceText; // 补差价

    @Bind(R.id.order_send_detail_express_name_text) TextView mEmployeeNameText;   // 员工姓名
    @Bind(R.id.order_send_detail_express_phone_text) TextView mEmployeePhoneText; // 员工电话

    @Bind(R.id.order_send_detail_employee_view) View employeeView;
    @Bind(R.id.order_send_detail_buchaijia_btn) Button payBtn;

    /**
     * Formats money with at least one integer digit and exactly two decimals, for example 5.5
     * becomes "5.50" and 0.3 becomes "0.30".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Order handed over in the intent; only its order number is used here.
     */
    private OrderListBean.OrderListInfo mOrderListInfo;
    /**
     * Status code kept as a string; init recognises "1" through "4".
     */
    private String order_status;
    /**
     * WeChat API client, created and registered in init; payBtnClick uses it to check payment
     * support, and onEvent(PayReq) uses it to send requests.
     */
    private IWXAPI api;
    /**
     * Supplies the device id that is passed to PayDialog.
     */
    private TelephonyManager tm;

    /**
     * Latest detail from the server, replaced on each successful response; the phone click
     * listener reads this field at tap time, so it dials the number from the newest response.
     */
    private OrderDetailBean.OrderDetailInfo mInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_send_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registering at the start lets both onEvent methods receive events for the activity's
        // whole life; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // The caller must supply "order_list_info", because its order number is read in getData()
        // and payBtnClick().
        mOrderListInfo = (OrderListBean.OrderListInfo) getIntent().getSerializableExtra("order_list_info");
        order_status = getIntent().getStringExtra("order_status");
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // order_status must be non-null here. "1" and "2" hide both the courier section and the
        // pay button, "3" shows both, and "4" shows the courier but not the button; any other
        // value leaves the layout's own visibility unchanged.
        if (order_status.equals("1")) {
            employeeView.setVisibility(View.GONE);  // 隐藏员工信息
            payBtn.setVisibility(View.GONE);  // 隐藏补差价按钮
        } else if (order_status.equals("2")) {
            employeeView.setVisibility(View.GONE);  // 隐藏员工信息
            payBtn.setVisibility(View.GONE);  // 隐藏补差价按钮
        } else if (order_status.equals("3")) {
            employeeView.setVisibility(View.VISIBLE);  // 显示员工信息
            payBtn.setVisibility(View.VISIBLE);  // 显示补差价按钮
        } else if (order_status.equals("4")) {
            employeeView.setVisibility(View.VISIBLE);  // 显示员工信息
            payBtn.setVisibility(View.GONE);  // 隐藏补差价按钮
        }

        // The request runs asynchronously, so the fields keep their layout text until the response
        // arrives.
        getData();
    }

    /**
     * Requests the detail of mOrderListInfo's order, using the mobile and token stored in SPUtil,
     * with empty strings when they are absent. A null body or a failure flag only shows a toast,
     * and a network error shows a fixed message; a success updates mInfo and the views. It also
     * runs again on the payment success event, so the amounts shown refresh after paying.
     */
    private void getData() {
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        APIHelper.getInstance().getOrderDetail(mobile, token, mOrderListInfo.getOrderNo(), new Response.Listener<OrderDetailBean>() {
            @Override
            public void onResponse(OrderDetailBean orderDetailBean) {
                if (orderDetailBean == null) {
                    ToastUtil.show("获取订单详情失败");
                } else {
                    if (orderDetailBean.isSuccess()) {
                        mInfo = orderDetailBean.getData();
                        if (!TextUtils.isEmpty(mInfo.getEmployeeName())) {
                            mEmployeeNameText.setText(mInfo.getEmployeeName());
                        }
                        if (!TextUtils.isEmpty("" + mInfo.getEmployeeMobile())) {
                            mEmployeePhoneText.setText("" + mInfo.getEmployeeMobile());
                            // Each successful response attaches a new listener in place of the
                            // previous one; ACTION_DIAL opens the dialer with the number filled in
                            // rather than placing the call.
                            mEmployeePhoneText.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + mInfo.getEmployeeMobile());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            });
                        }

                        // 订单信息
                        mOrderNoText.setText("" + mInfo.getOrderNo());
                        mTimeText.setText("" + mInfo.getOrderTime());
                        // Amounts get a "￥" prefix and the df format, so a discount of 3 shows as
                        // "￥3.00".
                        mDiscountText.setText("￥" + df.format(mInfo.getDiscount()));
                        mpayAmountText.setText("￥" + df.format(mInfo.getPayAmount()));
                        mTotalText.setText("￥" + df.format(mInfo.getTotalAmount()));

                        // The shipping part may be absent. In that case the express, weight, cost,
                        // extra charge, sender, receiver and remark fields all keep their previous
                        // text.
                        OrderDetailBean.OrderSendInfo orderSendInfo = mInfo.getYcOrderSendEntity();
                        if (orderSendInfo != null) {
                            mExpressText.setText("" + mInfo.getYcOrderSendEntity().getExpress());
                            // Weight is appended with "kg" as is, not passed through df, so it is
                            // not rounded to two decimals.
                            mWeightText.setText(mInfo.getYcOrderSendEntity().getWeight() + "kg");
                            mCostText.setText("￥" + df.format(mInfo.getYcOrderSendEntity().getCost()));
                            mChaiPriceText.setText("￥" + df.format(mInfo.getYcOrderSendEntity().getExtra()));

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
                        // The server's own message is shown and the views are left unchanged.
                        ToastUtil.show(orderDetailBean.getMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure leaves every field as it was.
                ToastUtil.show("网络异常，请稍后再试");
            }
        });
    }

    /**
     * Sends a fixed plain-text message through ACTION_SEND; nothing from the order is included.
     */
    @OnClick(R.id.order_send_detail_share_btn)
    void shareBtn() {  // 分享
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "发现一款叫《跑跑腿》的非常实用APP，点击下载http://xxxxxx.apk");
        shareIntent.setType("text/plain");
        // 设置分享列表的标题，并且每次都显示分享列表
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * Opens PayDialog for the extra charge. The payment reference is the list order number with
     * "B" appended, so order 1001 becomes "1001B". The dialog also gets the device id and whether
     * the installed WeChat reports a supported API level at or above the fixed threshold. The
     * order number comes from mOrderListInfo, so it does not depend on getData having returned.
     */
    @OnClick(R.id.order_send_detail_buchaijia_btn)
    void payBtnClick() { // 补差价
        // 微信客户端是否支持支付
        boolean isWxPaySupported = api.getWXAppSupportAPI() >= 570425345;
        new PayDialog(OrderSendDetailActivity.this, mOrderListInfo.getOrderNo() + "B", tm.getDeviceId(), isWxPaySupported).show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching a finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String str) {
        // Only the payment success string triggers a reload; any other string on the bus is
        // ignored.
        if (str.equals("wechat_pay_success_event")) {
            getData();
        }
    }

    @Subscribe
    public void onEvent(PayReq req) {
        // Forwards a payment request received on the bus to WeChat through the client registered
        // in init.
        api.sendReq(req);
    }
}
