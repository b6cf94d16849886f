/*
 * Runs the form for sending a parcel: the user picks sender and recipient addresses, an express
 * company, a weight and a message, sees a cost computed by the server, and adds the order to the
 * cart. init checks for a stored token, then fires parallel requests for the company list, preset
 * weights, preset messages and the remark text; each reply fills its own list and adapter. Address
 * picks and preset-weight picks arrive later as EventBus events. Every weight change goes through
 * calculationExpress, which keeps the latest price in mExpressMoneyInfo. submitClick validates all
 * this state in order and posts the order, closing the page on success.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.SingleSelectAdapter;
import com.dalmetec.app.adapter.SpinnerTextAdapter;
import com.dalmetec.app.adapter.WeightAdapter;
import com.dalmetec.app.dialog.HintDialog;
import com.dalmetec.app.entity.AddressInfo;
import com.dalmetec.app.entity.DictionaryBean;
import com.dalmetec.app.entity.ExpressMoneyBean;
import com.dalmetec.app.entity.ParamBean;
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

/**
 * Fills BaseActivity's getLayoutId and init hooks; self is the Context passed to intents, adapters
 * and dialogs.
 */
public class SendActivity extends BaseActivity {
    @Bind(R.id.send_sender_address_text)
    TextView mSenderAddressText;
    @Bind(R.id.send_delivery_address_text)
    TextView mDeliveryAddressText;
    @Bind(R.id.send_express_spinner)
    Spinner mSpinner;
    @Bind(R.id.send_weight_gridview)
    NoScrollGridView mWeightGridView;
    @Bind(R.id.send_msg_gridview)
    NoScrollGridView mMsgGridView;
    @Bind(R.id.send_weight_input_edit)
    ClearEditText mWeightInputEdit;
    @Bind(R.id.send_msg_input_edit)
    ClearEditText mMsgInputEdit;
    @Bind(R.id.send_cost_text)
    TextView mCostText;
    @Bind(R.id.send_remark_text)
    TextView mRemarkText;

    /**
     * Company chosen in the spinner; null until the spinner reports a selection, and submitClick
     * refuses to send while it is null.
     */
    private DictionaryBean.DictionaryInfo mExpressInfo;
    /**
     * Set only from a successful reply whose weight equals mExpressWeight, and reset to null on
     * each new price request, so a non-null value belongs to the last weight asked.
     */
    private ExpressMoneyBean.ExpressMoneyInfo mExpressMoneyInfo;
    /** The weight of the price request sent last; replies for earlier weights are dropped. */
    private String mExpressWeight;
    /** True while an order is being sent, so a second tap sends no second order. */
    private boolean isSubmitting = false;
    /**
     * Each dictionary reply clears and refills its list in place. Positions from
     * mSingleSelectAdapter index into mWeightInfos, so both must come from the same reply.
     */
    private List<DictionaryBean.DictionaryInfo> mExpressInfos = new ArrayList<>();
    private List<DictionaryBean.DictionaryInfo> mWeightInfos = new ArrayList<>();
    private List<DictionaryBean.DictionaryInfo> mMsgInfos = new ArrayList<>();
    /**
     * Adapter for preset messages; submitClick reads its selection map. Null until the message
     * dictionary arrives.
     */
    private WeightAdapter mMsgAdapter;
    /**
     * Single-choice adapter for preset weights, null until the weight dictionary arrives, so every
     * use checks for null first; a position of -1 means no preset is chosen.
     */
    private SingleSelectAdapter mSingleSelectAdapter;
    /**
     * Filled only by onEvent(AddressSelectEvent); submitClick refuses to send while either address
     * is null.
     */
    private AddressInfo mSenderAddressInfo;
    private AddressInfo mDeliveryAddressInfo;

    /**
     * Tags passed to AddressSelectActivity and echoed back in AddressSelectEvent; onEvent uses
     * them to tell which address a pick fills, so the two values must differ.
     */
    private final String SENDER_REQUEST_CODE = "sender_request_code";
    private final String DELIVERY_REQUEST_CODE = "delivery_request_code";
    @Bind(R.id.send_sender_name_text)
    TextView mSenderName;
    @Bind(R.id.send_sender_phone_text)
    TextView mSenderPhone;
    @Bind(R.id.send_sender_address_text2)
    TextView mSenderAddress2;
    @Bind(R.id.send_delivery_name_text)
    TextView mDeliveryName;
    @Bind(R.id.send_delivery_phone_text)
    TextView mDeliveryPhone;
    @Bind(R.id.send_delivery_address_text2)
    TextView mDeliveryAddress2;
    /**
     * Detail block shown in place of the one-line sender text once a sender is chosen; lyDelivery
     * does the same for the recipient.
     */
    @Bind(R.id.lyAddress)
    View lyAddress;
    @Bind(R.id.lyDelivery)
    View lyDelivery;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers before the login check so that onDestroy, which unregisters unconditionally,
        // stays balanced even when the page finishes straight away.
        EventBus.getDefault().register(this);
        String token = SPUtil.getString("sp_token", "");
        // Without a stored token the page opens the login screen and closes itself, so none of the
        // requests below run.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");
            finish();
        } else {
            // The three dictionary requests run in parallel and their replies may arrive in any
            // order; each reply builds only its own adapter.
            getExpressCompany();
            getWeightInfos();
            getMsgInfo();
            mWeightInputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only non-empty text acts. Typing a weight clears the preset choice, so
                    // submitClick sees a single source, then asks for a price on every change:
                    // typing "1" then "5" sends requests for "1" and "15". Emptying the field,
                    // including the reset in onEvent(String), sends nothing and leaves the last
                    // price in place.
                    String weight = s.toString().trim();
                    if (!TextUtils.isEmpty(weight)) {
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

            // A failed reply or a network error leaves the remark label unchanged and only shows a
            // toast.
            APIHelper.getInstance().getParamInfo("send_remark", new Response.Listener<ParamBean>() {
                @Override
                public void onResponse(ParamBean bean) {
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
            showDialog();
        }
    }

    private void showDialog() {
        // The stored flag is cleared before the request is sent, so the tip is requested at most
        // once while the flag stays stored, even if this request fails.
        boolean isFirt = SPUtil.getBoolean("send_firt_time", true);
        if (isFirt) {
            SPUtil.setBoolean("send_firt_time", false);
            APIHelper.getInstance().getParamInfo("send_tip", new Response.Listener<ParamBean>() {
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
                        // The reply can arrive after the page has started closing, and showing a
                        // dialog on a finishing activity fails to attach its window, so the dialog
                        // is skipped then.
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

    private void getMsgInfo() {
        // Preset messages use WeightAdapter; submitClick joins every entry that the adapter's
        // selection map marks true.
        APIHelper.getInstance().getDictionary("send.remark", new Response.Listener<DictionaryBean>() {
            @Override
            public void onResponse(DictionaryBean bean) {
                if (bean == null) {
                    ToastUtil.show("获取");
                } else if (bean.isSuccess()) {
                    // Clearing and refilling keeps the same list object, on which the new adapter
                    // is then built.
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

    private void getExpressCompany() {
        APIHelper.getInstance().getDictionary("kdgscode", new Response.Listener<DictionaryBean>() {
            @Override
            public void onResponse(DictionaryBean bean) {
                if (bean == null) {
                    ToastUtil.show("获取");
                } else if (bean.isSuccess()) {
                    mExpressInfos.clear();
                    mExpressInfos.addAll(bean.getData());
                    SpinnerTextAdapter adapter = new SpinnerTextAdapter(self, mExpressInfos);
                    mSpinner.setAdapter(adapter);

                    // mExpressInfo changes only through this listener; the position maps straight
                    // into mExpressInfos, the list the adapter shows.
                    mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            mExpressInfo = mExpressInfos.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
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
        // Preset weight names go through the same "kg" stripping as typed input, in
        // onEvent(String) via calculationExpress and again in submitClick.
        APIHelper.getInstance().getDictionary("jjzlqd", new Response.Listener<DictionaryBean>() {
            @Override
            public void onResponse(DictionaryBean bean) {
                if (bean == null) {
                    ToastUtil.show("获取");
                } else if (bean.isSuccess()) {
                    mWeightInfos.clear();
                    mWeightInfos.addAll(bean.getData());
                    // Creating the adapter here is what lets the null checks in the watcher,
                    // onEvent(String) and submitClick pass.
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

    @OnClick(R.id.send_sender_address_view)
    void selectSendInfoViewClick() {
        // The request code travels to AddressSelectActivity and comes back inside
        // AddressSelectEvent.
        AddressSelectActivity.start(self, SENDER_REQUEST_CODE);
    }

    @OnClick(R.id.send_delivery_address_view)
    void selectDeliveryInfoViewClick() {
        AddressSelectActivity.start(self, DELIVERY_REQUEST_CODE);
    }

    @OnClick(R.id.send_submit_btn)
    void submitClick() {
        String token = SPUtil.getString("sp_token", "");
        // Unlike in init, a missing token here opens login but keeps this page open.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");

        } else {
            String mobile = SPUtil.getString("mobile", "");

            // The checks run in a fixed order and stop at the first failure, each with its own
            // toast: sender, recipient, company, weight, price, then message.
            if (mSenderAddressInfo == null) {
                ToastUtil.show("请选择寄件人详细地址");
                return;
            }

            if (mDeliveryAddressInfo == null) {
                ToastUtil.show("请选择收件人详细地址");
                return;
            }

            if (mExpressInfo == null) {
                ToastUtil.show("请选择快递公司");
                return;
            }

            // typed weight wins over the selected preset
            String inputWeight = mWeightInputEdit.getText().toString().trim();
            String weight;
            if (TextUtils.isEmpty(inputWeight)) {
                // The weight falls back to the preset only when the field is empty.
                if (mSingleSelectAdapter == null || mSingleSelectAdapter.getSelectedPosition() == -1) {
                    ToastUtil.show("请选择或者输入货物重量");
                    return;
                }

                DictionaryBean.DictionaryInfo weightInfo = mWeightInfos.get(mSingleSelectAdapter.getSelectedPosition());
                weight = weightInfo.getTypename();
            } else {
                weight = inputWeight;
            }

            // Removes every "kg", so a preset "2kg" and a typed "2kg" both become "2", the same
            // form calculationExpress sends for the price.
            weight = weight.replace("kg", "");

            // Null while the price for the latest weight has not come back or has failed; the cost
            // sent below is the server's value and is not computed here.
            if (mExpressMoneyInfo == null) {
                ToastUtil.show("费用计算错误,请关闭页面重新进入");
                return;
            }

            String cost = mExpressMoneyInfo.getCost();
            String remark = "";
            String inputMsg = mMsgInputEdit.getText().toString().trim();
            if (TextUtils.isEmpty(inputMsg)) {
                if (mMsgAdapter == null) {
                    ToastUtil.show("请选择或者输入口信");
                    return;
                }
                // join the texts of all selected message items
                HashMap<Integer, Boolean> selectedMap = mMsgAdapter.getIsSelected();
                Iterator<Map.Entry<Integer, Boolean>> iter = selectedMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, Boolean> entry = iter.next();
                    if (entry.getValue()) {
                        DictionaryBean.DictionaryInfo info = mMsgAdapter.getItem(entry.getKey());
                        remark = remark + info.getTypename();
                    }
                }
                if (TextUtils.isEmpty(remark)) {
                    ToastUtil.show("请选择或者输入口信");
                    return;
                }

            } else {
                remark = inputMsg;
            }

            // Checked only after all validation, so a rejected form never sets the flag; once set,
            // only the reply or error listener clears it.
            if (isSubmitting) {
                return;
            }
            isSubmitting = true;
            // The arguments are positional: mobile, token, weight, cost, sender id, recipient id,
            // sender zip code, then recipient address, mobile, name and zip code, then sender
            // name, mobile and address, the message and the company code. Reordering them changes
            // what the server receives.
            APIHelper.getInstance().addShopCarSend(mobile, token, weight, cost, mSenderAddressInfo.getId(),
                    mDeliveryAddressInfo.getId(), mSenderAddressInfo.getZipCode(), mDeliveryAddressInfo.getAddress(),
                    mDeliveryAddressInfo.getMobile(), mDeliveryAddressInfo.getReceName() ,mDeliveryAddressInfo.getZipCode(),
                    mSenderAddressInfo.getReceName() , mSenderAddressInfo.getMobile(),
                    mSenderAddressInfo.getAddress(), remark, mExpressInfo.getTypecode(), new Response.Listener<StatusBean>() {
                        @Override
                        public void onResponse(StatusBean bean) {
                            // The page closes once the order is in the cart. A refusal or a
                            // network error keeps the form open.
                            isSubmitting = false;
                            ToastUtil.show(bean.getMsg() + "");
                            if (bean.isSuccess()) {
                                finish();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Clearing the flag lets the user retry the same form after a network
                            // error.
                            isSubmitting = false;
                            ToastUtil.show("网络异常，请稍后再试");
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, so no further events reach this page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(AddressSelectEvent event) {
        // Any other request code is ignored. The one-line summary is still set but then hidden;
        // the detail block shows name and phone, then province, city and area joined without
        // spaces, a space and the street address.
        if (event.getRequestCode().equals(SENDER_REQUEST_CODE)) {
            mSenderAddressInfo = event.getInfo();
            mSenderAddressText.setText(mSenderAddressInfo.getReceName() + " " + mSenderAddressInfo.getMobile() + "  " + mSenderAddressInfo.getAddress());
            mSenderAddressText.setVisibility(View.GONE);
            lyAddress.setVisibility(View.VISIBLE);
            mSenderName.setText(mSenderAddressInfo.getReceName());
            mSenderPhone.setText(mSenderAddressInfo.getMobile());
            mSenderAddress2.setText(mSenderAddressInfo.getProvince() + mSenderAddressInfo.getCity() + mSenderAddressInfo.getArea() + " " + mSenderAddressInfo.getAddress());

        } else if (event.getRequestCode().equals(DELIVERY_REQUEST_CODE)) {
            mDeliveryAddressInfo = event.getInfo();
            mDeliveryAddressText.setText(mDeliveryAddressInfo.getReceName() + " " + mDeliveryAddressInfo.getMobile() + "  " + mDeliveryAddressInfo.getAddress());
            mDeliveryAddressText.setVisibility(View.GONE);
            lyDelivery.setVisibility(View.VISIBLE);
            mDeliveryName.setText(mDeliveryAddressInfo.getReceName());
            mDeliveryPhone.setText(mDeliveryAddressInfo.getMobile());
            mDeliveryAddress2.setText(mDeliveryAddressInfo.getProvince() + mDeliveryAddressInfo.getCity() + mDeliveryAddressInfo.getArea() + " " + mDeliveryAddressInfo.getAddress());
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Every String posted on the default bus reaches this method; only the preset-weight
        // selection is acted on.
        if (event.equals("weight_item_selected_event")) {
            if (mSingleSelectAdapter != null && mSingleSelectAdapter.getSelectedPosition() != -1) {
                DictionaryBean.DictionaryInfo weightInfo = mWeightInfos.get(mSingleSelectAdapter.getSelectedPosition());
                String weight = weightInfo.getTypename();
                // Clearing the typed weight makes submitClick fall back to the preset. The
                // resulting empty text change makes the watcher send nothing, so only this call's
                // price request goes out.
                mWeightInputEdit.setText("");
                calculationExpress(weight);
            }
        }
    }

    private void calculationExpress(String weight) {
        // Strips "kg" so presets and typed values reach the server in the same form: "3kg" becomes
        // "3".
        final String pureWeight = weight.replace("kg", "");
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        // The server reply supplies the cost. mExpressMoneyInfo takes only the reply for the
        // weight asked last, and stays empty until it succeeds.
        mExpressWeight = pureWeight;
        mExpressMoneyInfo = null;
        APIHelper.getInstance().calculationExpress(mobile, token, "send", pureWeight, new Response.Listener<ExpressMoneyBean>() {
            @Override
            public void onResponse(ExpressMoneyBean bean) {
                // Typing "3" then "35" sends two requests; if the "3" reply arrives after
                // mExpressWeight has become "35", it is dropped, so the cost shown matches the
                // latest input.
                if (!pureWeight.equals(mExpressWeight)) {
                    return;
                }
                if (bean.isSuccess()) {
                    mExpressMoneyInfo = bean.getData();
                    mCostText.setText("￥" + mExpressMoneyInfo.getCost());
                } else {
                    ToastUtil.show(bean.getMsg());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error path does not check the weight, so a failure of an older request also
                // shows this toast; mExpressMoneyInfo stays null until a matching success arrives.
                ToastUtil.show("网络异常，请稍后再试");
            }
        });
    }
}
