/*
 * Lets a logged-in user book a parcel pickup and send it as a cart order. init checks the stored
 * token, then sends requests for three server lists (pickup places, preset weights and preset
 * messages) that fill grids, plus a remark text. A typed or picked weight calls
 * calculationExpress, whose reply fills mExpressMoneyInfo and the price label. The receiver
 * address arrives as an AddressSelectEvent on EventBus after AddressSelectActivity is started with
 * DELIVERY_REQUEST_CODE, and weight-grid picks arrive as a String event. submitClick reads all of
 * this shared state, checks each part in turn and sends the order.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.DeliveryAddressAdapter;
import com.dalmetec.app.adapter.SingleSelectAdapter;
import com.dalmetec.app.adapter.WeightAdapter;
import com.dalmetec.app.dialog.HintDialog;
import com.dalmetec.app.entity.AddressInfo;
import com.dalmetec.app.entity.DictionaryBean;
import com.dalmetec.app.entity.ExpressMoneyBean;
import com.dalmetec.app.entity.ParamBean;
import com.dalmetec.app.entity.SchoolBean;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.event.AddressSelectEvent;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.widget.ClearEditText;
import com.dalmetec.app.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeliveryActivity extends BaseActivity {


    /**
     * Free-text pickup detail. submitClick uses it on its own, or appends it to the place picked
     * in the grid.
     */
    @Bind(R.id.delivery_detail_edit)
    ClearEditText mDeatilEdit;
    /**
     * Grid of pickup places. Its adapter's selected position indexes mDeliveryInfos.
     */
    @Bind(R.id.delivery_address_gridview)
    NoScrollGridView mAddressGridView;
    /**
     * Preset weight grid. onEvent(String) reads its selected position, and typing a weight clears
     * that selection.
     */
    @Bind(R.id.delivery_weight_gridview)
    NoScrollGridView mWeightGridView;
    /**
     * Preset message grid, where several items can be selected at once. submitClick joins the
     * selected items when the message box is empty.
     */
    @Bind(R.id.delivery_msg_gridview)
    NoScrollGridView mMsgGridView;
    @Bind(R.id.delivery_receive_address_text)
    TextView mReceiveAddressText;
    /**
     * Typed weight. In submitClick it wins over a grid pick, and every non-empty change asks for a
     * new fee.
     */
    @Bind(R.id.delivery_weight_input_edit)
    ClearEditText mWeightInputEdit;
    /**
     * Typed message. In submitClick it wins over any grid selection.
     */
    @Bind(R.id.delivery_msg_input_edit)
    ClearEditText mMsgInputEdit;
    /**
     * Shows the fee from the last successful reply for the current weight.
     */
    @Bind(R.id.delivery_cost_text)
    TextView mCostText;
    @Bind(R.id.delivery_remark_text)
    TextView mRemarkText;


    /**
     * Container for the three receiver fields below. It is shown in place of mReceiveAddressText
     * once an address has been picked.
     */
    @Bind(R.id.lyAddress)
    View lyAddress;
    /**
     * 收货人
     */
    @Bind(R.id.delivery_receive_name_text)
    TextView mDeliveryName;
    /**
     * 收货人联系手机
     */
    @Bind(R.id.delivery_receive_phone_text)
    TextView mDeliveryPhone;
    /**
     * 收货人地址
     */


    @Bind(R.id.delivery_receive_address_text2)
    TextView mDeliveryAddress2;

    /**
     * 选中的地址
     */
    private AddressInfo mAddressInfo;

    /**
     * Created only when the pickup-place list loads, so it stays null until then; submitClick
     * checks for that.
     */
    private DeliveryAddressAdapter mDeliveryAddressAdapter;

    /**
     * Null until the weight list loads, which is why the TextWatcher, onEvent(String) and
     * submitClick all test it first.
     */
    private SingleSelectAdapter mSingleSelectAdapter;

    /**
     * Despite its WeightAdapter type, it serves the message list. It stays null until that list
     * loads, and submitClick treats null as no message chosen.
     */
    private WeightAdapter mMsgAdapter;

    /**
     * Cleared and refilled in place on each load, so a position from the weight adapter indexes it
     * directly.
     */
    private List<DictionaryBean.DictionaryInfo> mWeightInfos = new ArrayList<>();

    private List<DictionaryBean.DictionaryInfo> mMsgInfos = new ArrayList<>();

    /**
     * Backs the pickup-place adapter; submitClick reads the picked place's name from it by the
     * selected position.
     */
    private List<SchoolBean.SchoolInfo> mDeliveryInfos = new ArrayList<>();

    /**
     * Holds the reply to the fee request for the weight asked last. It is null until that reply
     * succeeds, and stays null when it fails; submitClick refuses to submit while it is null.
     */
    private ExpressMoneyBean.ExpressMoneyInfo mExpressMoneyInfo;
    /** The weight of the fee request sent last; replies for earlier weights are dropped. */
    private String mExpressWeight;
    /** True while an order is being sent, so a second tap sends no second order. */
    private boolean isSubmitting = false;

    /**
     * Tag passed to AddressSelectActivity and compared in onEvent(AddressSelectEvent), so only
     * address picks started from this screen are used.
     */
    private final String DELIVERY_REQUEST_CODE = "delivery_request_code";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration happens before the login check. The finish path also relies on onDestroy to
        // unregister.
        EventBus.getDefault().register(this);
        String token = SPUtil.getString("sp_token", "");
        // Without a stored token, the screen opens the login page and closes itself, and nothing
        // in the else branch runs.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");
            finish();
        } else {
            // These three requests go out without waiting on one another. Their replies can come
            // back in any order, and each fills only its own list and grid.
            getDeliveryAddress();
            getWeightInfos();
            getMsgInfo();
            mWeightInputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String weight = s.toString().trim();
                    // Emptying the box sends no request and leaves the stored fee unchanged.
                    if (!TextUtils.isEmpty(weight)) {
                        // Typing takes over from a grid pick: the grid selection is cleared so
                        // submitClick uses the typed weight. Each keystroke sends one request;
                        // typing 1 then 2 asks for 1 and then 12, and calculationExpress keeps
                        // only the reply for 12.
                        if (mSingleSelectAdapter != null) {
                            mSingleSelectAdapter.cancelSelected();
                        }
                        calculationExpress(weight);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // pickup_remark
            APIHelper.getInstance().getParamInfo("pickup_remark", new Response.Listener<ParamBean>() {
                @Override
                public void onResponse(ParamBean bean) {
                    // On success the remark is shown after a fixed prefix; on a refused reply only
                    // the server message is shown.
                    if (bean.isSuccess()) {
                        ParamBean.ParamInfo info = bean.getData();
                        mRemarkText.setText("说明:" + info.getParamValue());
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
            // showDialog sends its own request, so the tip can appear before or after the lists
            // have loaded.
            showDialog();
        }
    }

    private void showDialog() {
        // The tip is shown only on the first visit. The flag is turned off before the request goes
        // out, so a failed request is not retried on later visits.
        boolean isFirt = SPUtil.getBoolean("pickup_firt_time", true);
        if (isFirt) {
            SPUtil.setBoolean("pickup_firt_time", false);
            // pickup_tip
            APIHelper.getInstance().getParamInfo("pickup_tip", new Response.Listener<ParamBean>() {
                @Override
                public void onResponse(ParamBean bean) {
                    if (bean.isSuccess()) {
                        ParamBean.ParamInfo info = bean.getData();
                        final HintDialog dialog = new HintDialog(self);
                        dialog.setMessage(info.getParamValue() + "");
                        dialog.setPositiveButton("我知道啦", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        // The dialog is built inside the reply, when the activity may already be
                        // closing, so it is shown only while the activity is not finishing.
                        if (!isFinishing()) {
                            dialog.show();
                        }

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

    private void getDeliveryAddress() {
        // Uses the school area code saved in preferences, or an empty string when none is saved.
        // On success the list is replaced and a new adapter is set on the grid.
        String schoolCode = SPUtil.getString("school_area_code", "");
        APIHelper.getInstance().getSchoolDelivery(schoolCode, new Response.Listener<SchoolBean>() {
            @Override
            public void onResponse(SchoolBean bean) {
                if (bean == null) {
                    ToastUtil.show("获取");
                } else if (bean.isSuccess()) {
                    mDeliveryInfos.clear();
                    mDeliveryInfos.addAll(bean.getData());
                    mDeliveryAddressAdapter = new DeliveryAddressAdapter(self, mDeliveryInfos);
                    mAddressGridView.setAdapter(mDeliveryAddressAdapter);
                } else {
                    ToastUtil.show(bean.getMsg() + "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.show("网络异常，请稍后再试");
            }
        });
    }

    private void getMsgInfo() {
        // Loads the message presets stored under dictionary key send.remark. mMsgAdapter stays
        // null until this request succeeds.
        APIHelper.getInstance().getDictionary("send.remark", new Response.Listener<DictionaryBean>() {
            @Override
            public void onResponse(DictionaryBean bean) {
                if (bean == null) {
                    ToastUtil.show("获取");
                } else if (bean.isSuccess()) {
                    mMsgInfos.clear();
                    mMsgInfos.addAll(bean.getData());
                    mMsgAdapter = new WeightAdapter(self, mMsgInfos);
                    mMsgGridView.setAdapter(mMsgAdapter);
                } else {
                    ToastUtil.show(bean.getMsg() + "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.show("网络异常，请稍后再试");
            }
        });

    }

    private void getWeightInfos() {

        // Loads the weight presets stored under dictionary key qjzlqd into mWeightInfos. The
        // adapter is created only on success.
        APIHelper.getInstance().getDictionary("qjzlqd", new Response.Listener<DictionaryBean>() {
            @Override
            public void onResponse(DictionaryBean bean) {
                if (bean == null) {
                    ToastUtil.show("获取");
                } else if (bean.isSuccess()) {
                    mWeightInfos.clear();
                    mWeightInfos.addAll(bean.getData());
                    mSingleSelectAdapter = new SingleSelectAdapter(self, mWeightInfos);
                    mWeightGridView.setAdapter(mSingleSelectAdapter);
                } else {
                    ToastUtil.show(bean.getMsg() + "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.show("网络异常，请稍后再试");
            }
        });

    }

    @OnClick(R.id.delivery_receive_address_view)
    void receiveAddressClick() {
        // The picked address comes back through onEvent(AddressSelectEvent), not onActivityResult.
        AddressSelectActivity.start(self, DELIVERY_REQUEST_CODE);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super, so EventBus delivers no more events to this screen
        // once it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(AddressSelectEvent event) {
        // EventBus calls this for every AddressSelectEvent, and events carrying another request
        // code are ignored. The picked address is stored for submitClick, and the last receiver
        // field joins province, city, area and street address.
        if (event.getRequestCode().equals(DELIVERY_REQUEST_CODE)) {
            mAddressInfo = event.getInfo();
            mReceiveAddressText.setText(mAddressInfo.getReceName() + " " + mAddressInfo.getMobile() + "  " + mAddressInfo.getAddress());
            mReceiveAddressText.setVisibility(View.GONE);
            lyAddress.setVisibility(View.VISIBLE);
            mDeliveryName.setText(mAddressInfo.getReceName());
            mDeliveryPhone.setText(mAddressInfo.getMobile());
            mDeliveryAddress2.setText(mAddressInfo.getProvince() + mAddressInfo.getCity() + mAddressInfo.getArea() + " " + mAddressInfo.getAddress());
        }
    }

    @OnClick(R.id.delivery_submit_btn)
    void submitClick() {
        // Checks run in this order: token, receiver address, pickup place, weight, fee and
        // message. The first missing part shows a toast and returns before any request is sent.
        String token = SPUtil.getString("sp_token", "");
        if (TextUtils.isEmpty(token)) {
            // Unlike init, this path leaves the screen open behind the login page.
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");
        } else {
            String mobile = SPUtil.getString("mobile", "");
            String pickupAddress = "";
            String receiveName = "";
            String receiveMobile = "";
            String receiveAddress = "";
            String receiveZipCode = "";
            String addressId;
            if (mAddressInfo == null) {
                ToastUtil.show("请选择收件人详细地址");
                return;
            } else {
                receiveName = mAddressInfo.getReceName();
                receiveMobile = mAddressInfo.getMobile();
                receiveAddress = mAddressInfo.getAddress();
                receiveZipCode = mAddressInfo.getZipCode();
                addressId = mAddressInfo.getId();
            }
            // With no typed detail, a grid pick is required. With typed detail, a grid pick is
            // optional and comes first when present: grid place A with typed detail gate 2 gives
            // "A,gate 2".
            String inputAddress = mDeatilEdit.getText().toString().trim();
            if (TextUtils.isEmpty(inputAddress)) {
                //未输入详细地址时
                if (mDeliveryAddressAdapter == null || mDeliveryAddressAdapter.getSelectedPosition() == -1) {
                    ToastUtil.show("请输入取货点");
                    return;
                } else {
                    SchoolBean.SchoolInfo schoolInfo = mDeliveryInfos.get(mDeliveryAddressAdapter.getSelectedPosition());
                    pickupAddress = schoolInfo.getSchoolName();
                }
            } else {
                if (mDeliveryAddressAdapter == null || mDeliveryAddressAdapter.getSelectedPosition() == -1) {
                    pickupAddress = inputAddress;
                } else {
                    SchoolBean.SchoolInfo schoolInfo = mDeliveryInfos.get(mDeliveryAddressAdapter.getSelectedPosition());
                    pickupAddress = schoolInfo.getSchoolName() + "," + inputAddress;
                }
            }

            String weight = "";
            String inputWeight = mWeightInputEdit.getText().toString().trim();
            // A typed weight wins. Otherwise the grid pick's name is used, and without a pick the
            // submission stops.
            if (TextUtils.isEmpty(inputWeight)) {
                if (mSingleSelectAdapter == null || mSingleSelectAdapter.getSelectedPosition() == -1) {
                    ToastUtil.show("请选择或者输入货物重量");
                    return;
                } else {
                    DictionaryBean.DictionaryInfo weightInfo = mWeightInfos.get(mSingleSelectAdapter.getSelectedPosition());
                    weight = weightInfo.getTypename();//重量
                }
            } else {
                weight = inputWeight;
            }

            // Strips the unit the same way calculationExpress does, so a grid name such as 5kg is
            // sent as 5.
            weight = weight.replace("kg", "");

            // The fee must come from a successful calculationExpress reply. Each new fee request
            // nulls it first, so the fee for an older weight is never sent.
            if (mExpressMoneyInfo == null) {
                ToastUtil.show("费用计算错误,请关闭页面重新进入");
                return;
            }
            String cost = mExpressMoneyInfo.getCost();
            String express = "";
            String remark = "";
            String inputMsg = mMsgInputEdit.getText().toString().trim();
            if (TextUtils.isEmpty(inputMsg)) {
                if (mMsgAdapter == null) {
                    ToastUtil.show("请选择或者输入口信");
                    return;
                } else {
                    // With no typed message, the name of each selected grid item is appended
                    // without a separator, in the HashMap's iteration order. For example, items A
                    // and B give AB or BA.
                    HashMap<Integer, Boolean> selectedMap = mMsgAdapter.getIsSelected();
                    Iterator<Map.Entry<Integer, Boolean>> iter = selectedMap.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<Integer, Boolean> entry = iter.next();
                        if (entry.getValue()) {
                            DictionaryBean.DictionaryInfo info = mMsgAdapter.getItem(entry.getKey());
                            remark += info.getTypename();
                        }
                    }
                    if (TextUtils.isEmpty(remark)) {
                        ToastUtil.show("请选择或者输入口信");
                        return;
                    }
                }
            } else {
                remark = inputMsg;
            }
            // This test comes after all the checks, so a rejected attempt never sets the flag. The
            // response listener and the error listener below both clear it again.
            if (isSubmitting) {
                return;
            }
            isSubmitting = true;
            // The cost sent comes from mExpressMoneyInfo, not from the price label, and express is
            // sent as an empty string.
            APIHelper.getInstance().addShopCarPickup(mobile, token, addressId, receiveAddress, receiveMobile, receiveName, receiveZipCode, weight,
                    cost, pickupAddress, remark, express, new Response.Listener<StatusBean>() {
                        @Override
                        public void onResponse(StatusBean bean) {
                            // The page closes after its message once the order is in the cart. A
                            // refusal or a network error keeps the page open.
                            isSubmitting = false;
                            ToastUtil.show(bean.getMsg());
                            if (bean.isSuccess()) {
                                finish();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            isSubmitting = false;
                            ToastUtil.show("网络异常，请稍后再试");
                        }
                    });

        }
    }

    @Subscribe
    public void onEvent(String event) {
        // EventBus calls this for every posted String; only weight_item_selected_event is handled.
        // Clearing the typed box fires the TextWatcher with empty text, which sends nothing, so
        // only this method's request goes out and submitClick then uses the grid pick.
        if (event.equals("weight_item_selected_event")) {
            if (mSingleSelectAdapter != null) {
                if (mSingleSelectAdapter.getSelectedPosition() != -1) {
                    DictionaryBean.DictionaryInfo weightInfo = mWeightInfos.get(mSingleSelectAdapter.getSelectedPosition());
                    String weight = weightInfo.getTypename();
                    mWeightInputEdit.setText("");
                    calculationExpress(weight);
                }
            }
        }
    }

    /**
     *  计算费用
     */
    private void calculationExpress(final String weight) {
        // Strips kg, so a grid name of 2kg and a typed 2 send the same value.
        final String pureWeight = weight.replace("kg", "");
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        // The weight is recorded and the fee cleared before the request goes out. If requests for
        // 1 and then 12 are sent and the reply for 1 arrives last, 1 differs from mExpressWeight
        // 12, so that reply is dropped.
        mExpressWeight = pureWeight;
        mExpressMoneyInfo = null;
        APIHelper.getInstance().calculationExpress(mobile, token, "pickup", pureWeight, new Response.Listener<ExpressMoneyBean>() {
            @Override
            public void onResponse(ExpressMoneyBean bean) {
                if (!pureWeight.equals(mExpressWeight)) {
                    return;
                }
                if (bean.isSuccess()) {
                    // On success, both the stored fee and the displayed price are updated. On
                    // failure, no fee is kept, so no order goes out with another weight's fee.
                    mExpressMoneyInfo = bean.getData();
                    mCostText.setText("￥" + mExpressMoneyInfo.getCost());
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The fee stays null after a network error, so submitClick refuses to submit until
                // a new request for the weight succeeds.
                ToastUtil.show("网络异常，请稍后再试");
            }
        });

    }
}
