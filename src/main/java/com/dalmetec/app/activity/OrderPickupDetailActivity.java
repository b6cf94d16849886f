/*
 * Shows the details of one pickup order and lets the user share the app or start a payment. init
 * reads the order summary and a status string from the launching Intent, shows or hides the
 * courier block and pay button by status, and then calls getData. getData asks APIHelper for the
 * full order and fills the bound text views in its callback. The activity registers itself on the
 * default EventBus in init and unregisters in onDestroy; while it is registered, a posted PayReq
 * is sent to WeChat through api and a posted "wechat_pay_success_event" string reloads the order.
 */
package com.dalmetec.app.activity;

import android.content.Context;
import android.content.Intent;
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

public class OrderPickupDetailActivity extends BaseActivity {
    @Bind(R.id.order_pickup_detail_order_no_text)
    TextView mOrderNoText;
    @Bind(R.id.order_pickup_detail_time_text)
    TextView mTimeText;
    @Bind(R.id.order_pickup_detail_coupon_price_text)
    TextView mDiscountText;
    @Bind(R.id.order_pickup_detail_pay_price_text)
    TextView mpayAmountText;
    @Bind(R.id.order_pickup_detail_receive_name_text)
    TextView mReceiveNameText;
    @Bind(R.id.order_pickup_detail_receive_phone_text)
    TextView mReceivePhoneText;
    @Bind(R.id.order_pickup_detail_receive_address_text)

    TextView mReceiveAddressText;
    @Bind(R.id.order_pickup_detail_msg_text)
    TextView mRemarkText;

    @Bind(R.id.order_pickup_detail_weight_text)
    TextView mWeightText;
    @Bind(R.id.order_pickup_detail_cost_text)
    TextView mCostText;

    @Bind(R.id.order_pickup_detail_send_name_text)
    TextView mEmployeeNameText;
    @Bind(R.id.order_pickup_detail_send_phone_text)
    TextView mEmployeePhoneText;

    @Bind(R.id.order_pickup_detail_chai_price_text)
    TextView mChaiPriceText;
    @Bind(R.id.order_pickup_detail_total_price_text)
    TextView mtotalAmountText;




    @Bind(R.id.order_pickup_detail_employee_view)
    View employeeView;
    @Bind(R.id.order_pickup_detail_buchaijia_btn)
    Button payBtn;
    /**
     * Summary passed in through the Intent. Only its order number is read, both for the detail
     * request and for the payment dialog.
     */
    private OrderListBean.OrderListInfo mOrderListInfo;
    /**
     * Full detail from the latest successful response; it is replaced on each reload and read only
     * inside the response callback.
     */
    private OrderDetailBean.OrderDetailInfo mInfo;
    /**
     * Two fixed decimals with at least one integer digit, e.g. 0.5 formats as 0.50 and 12 as
     * 12.00.
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    private String order_status;
    /**
     * Used only to read the device id passed to PayDialog.
     */
    private TelephonyManager tm;
    /**
     * Set in init; payBtnClick and onEvent(PayReq) both rely on init having run first.
     */
    private IWXAPI api;
    @Bind(R.id.pay_express_pickup_address_text)
    TextView shoujianAddressText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pickup_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Registration happens before any request, so a success event posted while this screen is
        // open triggers a reload. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mOrderListInfo = (OrderListBean.OrderListInfo) getIntent().getSerializableExtra("order_list_info");
        order_status=getIntent().getStringExtra("order_status");
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The same app id string is used to create the API object and to register the app with
        // WeChat.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Statuses 1 and 2 hide both the courier block and the pay button, 3 shows both, and 4
        // shows only the courier block. Any other value leaves the visibility set in the layout.
        if(order_status.equals("1"))
        {
            employeeView.setVisibility(View.GONE);
            payBtn.setVisibility(View.GONE);
        }
        else if(order_status.equals("2"))
        {
            employeeView.setVisibility(View.GONE);
            payBtn.setVisibility(View.GONE);
        }
        else if(order_status.equals("3"))
        {
            employeeView.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.VISIBLE);
        }
        else if(order_status.equals("4"))
        {
            employeeView.setVisibility(View.VISIBLE);
            payBtn.setVisibility(View.GONE);
        }
        // This call comes after the fields above are set, because the request needs
        // mOrderListInfo's order number.
        getData();
    }

    private void getData() {
        // Credentials are read from SPUtil; a missing key falls back to an empty string, which is
        // still sent with the request.
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        APIHelper.getInstance().getOrderDetail(mobile, token, mOrderListInfo.getOrderNo(),
                new Response.Listener<OrderDetailBean>() {
                    // A null body and an unsuccessful response each show a toast and leave the
                    // views as they were.
                    @Override
                    public void onResponse(OrderDetailBean response) {
                        if (response == null) {
                            ToastUtil.show("获取订单详情失败");
                        } else if (response.isSuccess()) {
                            mInfo = response.getData();
                            // Optional fields are written only when non-empty, so the existing
                            // text otherwise stays. Fields without such a check always overwrite
                            // it.
                            if (!TextUtils.isEmpty(mInfo.getEmployeeName())) {
                                mEmployeeNameText.setText(mInfo.getEmployeeName());
                            }
                            if (!TextUtils.isEmpty(mInfo.getEmployeeMobile())) {
                                mEmployeePhoneText.setText(mInfo.getEmployeeMobile());
                            }
                            mOrderNoText.setText(mInfo.getOrderNo() + "");
                            mTimeText.setText(mInfo.getOrderTime()+"");
                            // Money amounts are formatted with df and prefixed with the yuan sign,
                            // so a discount of 3 shows as ￥3.00.
                            mDiscountText.setText("￥" + df.format(mInfo.getDiscount()));
                            mtotalAmountText.setText("￥"+df.format(mInfo.getTotalAmount()));
                            mpayAmountText.setText("￥"+df.format(mInfo.getPayAmount()));
                            // The pickup section is filled only when the response carries it.
                            // Without it, the pickup address, receiver, remark, weight and fee
                            // views keep their previous text.
                            OrderDetailBean.OrderPickupInfo info = mInfo.getYcOrderPickupEntity();
                            if (info != null) {
                                shoujianAddressText.setText(info.getPickupAddress()+"");
                                if (!TextUtils.isEmpty(info.getReceivePerson())) {
                                    mReceiveNameText.setText(info.getReceivePerson());
                                }
                                if (!TextUtils.isEmpty(info.getReceiveMobile())) {
                                    mReceivePhoneText.setText(info.getReceiveMobile());
                                }
                                if (!TextUtils.isEmpty(info.getReceiveAddress())) {
                                    mReceiveAddressText.setText(info.getReceiveAddress());
                                }
                                if (!TextUtils.isEmpty(info.getRemark())) {
                                    mRemarkText.setText(info.getRemark());
                                }

                                // The raw weight value is joined with the unit, e.g. 2.5 shows as
                                // 2.5kg.
                                mWeightText.setText(info.getWeight() + "kg");



                                mCostText.setText("￥" + df.format(info.getCost()));
                                mChaiPriceText.setText("￥" + df.format(info.getExtra()));
                            }

                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley error gives the same network-failure toast and leaves the
                        // screen unchanged.
                        ToastUtil.show("网络异常，请稍后再试");
                    }
                });
    }

    /**
     * 分享
     */
    @OnClick(R.id.order_pickup_detail_share_btn)
    void shareBtn() {
        // Shares a fixed promotional text as plain text through the system chooser, so the user
        // picks the target app.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "发现一款叫《跑跑腿》的非常实用APP，点击下载http://xxxxxx.apk");
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * 支付
     */
    @OnClick(R.id.order_pickup_detail_buchaijia_btn)
    void payBtnClick() {
        // Compares the installed WeChat's supported API level with a fixed minimum. The result is
        // passed to PayDialog; it does not stop the dialog from opening.
        boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
        // The order number gets a trailing "B" before it goes to the dialog, so order 1001 becomes
        // 1001B. The device id comes from the TelephonyManager set in init.
        new PayDialog(this, mOrderListInfo.getOrderNo()+"B", tm.getDeviceId(), isPaySupported).show();
    }

    /**
     * EventBus delivers any PayReq posted on the default bus to this method while the activity is
     * registered.
     */
    @Subscribe
    public void onEvent(PayReq req) {
        api.sendReq(req);
    }

    @Override
    protected void onDestroy() {

        // Unregistering before super.onDestroy stops events from reaching a destroyed activity and
        // drops the bus's reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String msg) {
        // Other strings posted on the bus are ignored; only this exact value reloads the order
        // details.
        if (msg.equals("wechat_pay_success_event")) {
            getData();
        }
    }
}
