/*
 * Shows one saved address in an editable form and sends edits, default-flag changes and deletion
 * to the server. init reads the AddressInfo passed under "address_detail_info", copies its region
 * names and default flag into fields, and fills the form; the region dialog and the checkbox then
 * update those fields. Submit validates the form before handing it to submitAddress, while the
 * checkbox and the delete button call the server directly. Every successful change posts the
 * refresh event that makes the address list reload, and a successful submit or delete also closes
 * this screen.
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.dialog.AddressDialog;
import com.dalmetec.app.entity.AddAddressBean;
import com.dalmetec.app.entity.AddressInfo;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.CheckUitls;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;
import com.dalmetec.app.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class AddressDetailActivity extends BaseActivity {

    @Bind(R.id.edit_address_receive_name_edit) ClearEditText mRecevieNameEdit;
    @Bind(R.id.edit_address_receive_phone_edit) ClearEditText mPhoneEdit;
    @Bind(R.id.edit_address_receive_zipcode_edit) ClearEditText mZipCodeEdit;
    @Bind(R.id.edit_address_address_edit) ClearEditText mAddressEdit;
    @Bind(R.id.edit_address_province_city_area_text) TextView mAreaText;
    @Bind(R.id.edit_address_default_checkbox) CheckBox mCheckBox;

    /**
     * The address being shown; its id is sent with every edit, default and delete request.
     */
    protected AddressInfo mInfo;
    private AddressDialog mAddressDialog;

    /**
     * Region names shown in mAreaText and sent on submit. They are set from mInfo, then replaced
     * by each dialog selection.
     */
    protected String province, city, area;
    protected boolean isDefaultAddress = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read as a Serializable extra, matching how AddressActivity's row tap puts it.
        mInfo = (AddressInfo) getIntent().getSerializableExtra("address_detail_info");
        // Without an address there is nothing to edit, so the screen closes before any view is
        // filled.
        if (mInfo == null){
            finish();
            return;
        }

        province = mInfo.getProvince();
        city = mInfo.getCity();
        area = mInfo.getArea();
        // Only an exact "N" means not default; any other value, for example "Y", checks the box.
        if (mInfo.getIsDefault().equals("N")) {
            isDefaultAddress = false;
        } else {
            isDefaultAddress = true;
        }

        // The empty-string prefix turns a null getter result into the text "null" instead of
        // passing null to setText.
        mRecevieNameEdit.setText("" + mInfo.getReceName());
        mAreaText.setText(province + " " + city + " " + area);
        mPhoneEdit.setText("" + mInfo.getMobile());
        mZipCodeEdit.setText("" + mInfo.getZipCode());
        mAddressEdit.setText("" + mInfo.getAddress());
        mCheckBox.setChecked(isDefaultAddress);

        // Each toggle sends the new default flag to the server right away, apart from the submit
        // button. isDefaultAddress also feeds the flag sent on submit. Set after the stored flag
        // is shown, so opening the screen sends nothing.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefaultAddress = isChecked;
                setDefaultAddress(mInfo.getId(), isChecked);
            }
        });
    }

    private void setDefaultAddress(String id, boolean isDefault){
        String token = SPUtil.getString("sp_token", "");
        String mobile = SPUtil.getString("mobile", "");
        // The flag is sent as "Y" or "N", the same mapping subimtBtnClick uses.
        String s = isDefault?"Y":"N";
        APIHelper.getInstance().setDefaultAddress(id, mobile, token,s, new
                Response.Listener<AddAddressBean>() {
                    @Override
                    public void onResponse(AddAddressBean dataBean) {
                        if (dataBean == null){
                            ToastUtil.show("修改收货地址失败");
                        } else if (dataBean.isSuccess()){
                            // Success keeps this screen open and only asks the list to reload; a
                            // failure shows the server's message.
                            EventBus.getDefault().post("refresh_address_lists_event");
                        } else {
                            ToastUtil.show(dataBean.getMsg());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.show("网络异常，请稍后再试");
                    }
                });
    }

    @OnClick(R.id.edit_address_province_city_area_view)  void provinceCityAreaClick(){
        // The dialog is built once and reused, so later taps reopen the same dialog instance.
        if (mAddressDialog != null) {
            mAddressDialog.show();
        } else {
            // The first dialog starts from empty ids, not from the stored province, city and area.
            newAddressDialog("", "", "");
            mAddressDialog.show();
        }
    }

    private void newAddressDialog(String provinceId, String cityid, String areaid) {
        mAddressDialog = new AddressDialog(self, provinceId, cityid, areaid);
        mAddressDialog.setOnAddressListener(new AddressDialog.OnAddressListener() {
            @Override
            public void onSelectResult(String province_Id, String provinceName, String city_Id,
                                       String cityName, String area_id, String areaName) {
                // Only the names are kept; the ids passed back are dropped, and submit sends
                // names.
                province = provinceName;
                city = cityName;
                area = areaName;
                mAreaText.setText(provinceName + " " + cityName + " "+ areaName);
            }
        });
    }

    /**
     * Checks run in this order: name present and valid, phone present and valid, region chosen,
     * street address present. The first failure shows a toast and returns without sending
     * anything.
     */
    @OnClick(R.id.edit_address_submit_btn)  void subimtBtnClick(){
        String mobile = SPUtil.getString("mobile", "");
        String token = SPUtil.getString("sp_token", "");

        String receviceName = mRecevieNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(receviceName)){
            ToastUtil.show("请输入收件人姓名");
            return;
        }
        if (!CheckUitls.checkName(receviceName)){
            ToastUtil.show("请输入正确的姓名");
            return;
        }

        String receviceMobile = mPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(receviceMobile)){
            ToastUtil.show("请输入收件人手机号码");
            return;
        }
        if (!CheckUitls.checkPhone(receviceMobile)){
            ToastUtil.show("请输入正确的手机号码");
            return;
        }

        // The region is checked from the fields, not from mAreaText. It passes if mInfo or a
        // dialog pick supplied all three names.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)){
            ToastUtil.show("请选择所属地区");
            return;
        }

        String address = mAddressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(address)){
            ToastUtil.show("请输入详细地址");
            return;
        }

        // The zip code is not checked and may be sent empty.
        String zipCode = mZipCodeEdit.getText().toString().trim();

        String isDefault;
        if (isDefaultAddress){
            isDefault = "Y";
        } else {
            isDefault = "N";
        }

        submitAddress(mobile, token, receviceName,
                receviceMobile, province, city, area, zipCode ,address, isDefault,new
                Response.Listener<AddAddressBean>() {
                    @Override
                    public void onResponse(AddAddressBean dataBean) {
                        if (dataBean == null){
                            ToastUtil.show("修改收货地址失败");
                        } else {
                            // Code "04" sends the user to the login screen and clears the stored
                            // user info for the token; the form stays as entered.
                            if(dataBean.getCode().equals("04")) {
                                startActivity(new Intent(self, LoginActivity.class));
                                String token = SPUtil.getString("sp_token", "");
                                UserHelper.getInstance().clearUserInfo(token);
                            } else {
                                // The server message is shown for both success and failure; only
                                // success refreshes the list and closes the screen.
                                ToastUtil.show("" + dataBean.getMsg());
                                if (dataBean.isSuccess()){
                                    EventBus.getDefault().post("refresh_address_lists_event");
                                    finish();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.show("网络异常，请稍后再试");
                    }
                });
    }

    /** Sends the checked form: an edit of the passed address here, an add in AddAddressActivity. */
    protected void submitAddress(String mobile, String token, String receName, String receMobile, String province,
                                 String city, String area, String zipCode, String address, String isDefault,
                                 Response.Listener<AddAddressBean> listener, Response.ErrorListener errorListener) {
        // Passes mInfo's id first so the request names the stored address; the remaining values go
        // through in the order received.
        APIHelper.getInstance().editAddresses(mInfo.getId(), mobile, token, receName, receMobile, province, city, area,
                zipCode, address, isDefault, listener, errorListener);
    }

    /**
     * Deletes without a confirmation step; the id comes from mInfo and the login details from
     * shared preferences.
     */
    @OnClick(R.id.edit_address_delete_btn)  void deleteBtnClick(){
        String mobile = SPUtil.getString("mobile", "");
        String token = SPUtil.getString("sp_token", "");
        APIHelper.getInstance().deleteAddresses(mInfo.getId(), mobile, token, new
                Response.Listener<StatusBean>() {
            @Override
            public void onResponse(StatusBean dataBean) {
                if (dataBean == null){
                    // A null reply shows the same failure text as editing does.
                    ToastUtil.show("修改收货地址失败");
                } else {
                    if(dataBean.getCode().equals("04")) {
                        startActivity(new Intent(self, LoginActivity.class));
                        String token = SPUtil.getString("sp_token", "");
                        UserHelper.getInstance().clearUserInfo(token);
                    } else {
                        ToastUtil.show("" + dataBean.getMsg());
                        // After a successful delete the list reloads and this screen closes, as
                        // after a submit.
                        if (dataBean.isSuccess()){
                            EventBus.getDefault().post("refresh_address_lists_event");
                            finish();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors only show a toast; the screen stays open.
                ToastUtil.show("网络异常，请稍后再试");
            }
        });
    }
}
