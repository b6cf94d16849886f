/*
 * Shows one order's details. It takes the order summary and a status code from the starting
 * Intent, sizes the goods list, and uses the status to show or hide the delivery staff section. It
 * then requests the order detail with the stored mobile number and token. The response listener
 * fills the order number, time, amounts, receiver, staff contact and goods list. mOrderListInfo
 * must be set before getData runs, because getData reads its order number.
 */
package com.dalmetec.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.OrderDetailAdapter;
import com.dalmetec.app.entity.OrderDetailBean;
import com.dalmetec.app.entity.OrderListBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.widget.NoScrollListView;

import java.text.DecimalFormat;

public class OrderGoodsDetailActivity extends BaseActivity{

    @Bind(R.id.order_goods_detail_order_no_text)
    TextView mOrderNoText;
    @Bind(R.id.order_goods_detail_time_text)
    TextView mTimeText;

    @Bind(R.id.order_goods_detail_coupon_price_text)
    TextView mDiscountText;//优惠价格

    @Bind(R.id.order_goods_detail_pay_price_text)
    TextView mpayAmountText;//支付价格

    /**
     * Formats amounts with at least one integer digit and exactly two decimals, e.g. 12.5 becomes
     * 12.50 and 0.456 becomes 0.46; all four price views share this one instance.
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    @Bind(R.id.order_goods_detail_all_price_text)
    TextView mtotalAmountText;//商品总金额
    @Bind(R.id.order_item_hlistview)
    NoScrollListView listview;

    //收货人信息
    @Bind(R.id.order_goods_detail_receive_name_text)
    TextView mReceiveNameText;
    @Bind(R.id.order_goods_detail_receive_phone_text)
    TextView mReceivePhoneText;
    @Bind(R.id.order_goods_detail_receive_address_text)
    TextView mReceiveAddressText;

    @Bind(R.id.order_goods_detail_total_price_text)
    TextView mTotalPrice;

    @Bind(R.id.order_goods_detail_send_name_text)
    TextView mEmployeeNameText;
    @Bind(R.id.order_goods_detail_send_phone_text)
    TextView mEmployeePhoneText;

    @Bind(R.id.order_goods_detail_employee_view)
    View employeeView;

    private String order_status;
    private OrderListBean.OrderListInfo mOrderListInfo;
    /**
     * Set only when a detail request succeeds; a failed or erroring request leaves it as it was.
     */
    private OrderDetailBean.OrderDetailInfo mInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_goods_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getData later dereferences mOrderListInfo for the order number, so this extra has to be
        // present.
        mOrderListInfo = (OrderListBean.OrderListInfo) getIntent().getSerializableExtra("order_list_info");
        order_status = getIntent().getStringExtra("order_status");

        int width = getResources().getDisplayMetrics().widthPixels;
        // The list height is a third of the screen width after subtracting 88 pixels, e.g. a
        // 1080-pixel-wide screen gives (1080 - 88) / 3 = 330 pixels; integer division drops the
        // remainder.
        listview.getLayoutParams().height = (width - 88) / 3;

        // Statuses 1 and 2 hide the staff section and 3 and 4 show it; any other value keeps the
        // visibility set in the layout.
        if (order_status.equals("1")) {
            employeeView.setVisibility(View.GONE);
        }else  if (order_status.equals("2")) {
            employeeView.setVisibility(View.GONE);
        }else  if (order_status.equals("3")) {
            employeeView.setVisibility(View.VISIBLE);
        }else  if (order_status.equals("4")) {
            employeeView.setVisibility(View.VISIBLE);
        }
        getData();
    }

    private void getData() {
        // Both values default to empty strings when nothing is stored, and they are passed
        // unchanged to the request.
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");

        APIHelper.getInstance().getOrderDetail(mobile, token, mOrderListInfo.getOrderNo(),
                new Response.Listener<OrderDetailBean>() {
                    @Override
                    public void onResponse(OrderDetailBean bean) {
                        // There are three outcomes: a null bean shows a fixed failure toast, an
                        // unsuccessful bean shows the server's message, and a successful one fills
                        // the screen.
                        if (bean == null) {
                            ToastUtil.show("获取订单详情失败");
                        } else {
                            if (bean.isSuccess()) {
                                mInfo = bean.getData();

                                // The staff name and phone are written only when non-empty;
                                // otherwise those views keep their layout text.
                                if (!TextUtils.isEmpty(mInfo.getEmployeeName())) {
                                    mEmployeeNameText.setText(mInfo.getEmployeeName());
                                }
                                if (!TextUtils.isEmpty(mInfo.getEmployeeMobile())) {
                                    mEmployeePhoneText.setText(mInfo.getEmployeeMobile());
                                }

                                OrderDetailBean.ReceAddressInfo receAddressInfo = mInfo.getYcReceAddressEntity();

                                // When there is no address entity, the three receiver views are
                                // left untouched.
                                if (receAddressInfo != null) {
                                    mReceiveNameText.setText(receAddressInfo.getReceName()+"");
                                    mReceivePhoneText.setText(receAddressInfo.getMobile()+"");
                                    // Province, city and area are joined with no separator, and a
                                    // single space comes before the street address.
                                    mReceiveAddressText.setText(receAddressInfo.getProvince() + receAddressInfo.getCity() +
                                            receAddressInfo.getArea() + " " + receAddressInfo.getAddress() );
                                }

                                // Concatenating with an empty string turns the getter's value into
                                // text, whatever its type.
                                mOrderNoText.setText(""+mInfo.getOrderNo());
                                mTimeText.setText(""+mInfo.getOrderTime());

                                // Each amount is shown as the currency sign followed by its
                                // two-decimal form, e.g. a discount of 5 shows as ￥5.00.
                                mDiscountText.setText("￥"+df.format(mInfo.getDiscount()));//折扣 保留两位数
                                mpayAmountText.setText("￥"+df.format(mInfo.getPayAmount()));//实际支付金额

                                mtotalAmountText.setText("￥"+df.format(mInfo.getTotalAmount()));//商品总金额
                                // mTotalPrice shows the paid amount, the same value as
                                // mpayAmountText, while mtotalAmountText shows getTotalAmount.
                                mTotalPrice.setText("￥"+df.format(mInfo.getPayAmount()));//实际支付金额

                                // The adapter gets this activity's self reference and the goods
                                // list; setting it replaces any adapter set earlier.
                                OrderDetailAdapter adapter = new OrderDetailAdapter(self,mInfo.getGoodsList());
                                listview.setAdapter(adapter);
                            } else {
                                ToastUtil.show(bean.getMsg());
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Any Volley error only shows a toast; no view changes and mInfo keeps its
                        // previous value.
                        ToastUtil.show("网络异常，请稍后再试");
                    }
                });
    }

}
