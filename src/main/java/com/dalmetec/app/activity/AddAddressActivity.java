/*
 * Turns the inherited address form into a create-address screen. init hides the delete button and
 * keeps isDefaultAddress in step with the checkbox, and the submitAddress override sends the
 * form's fields to addAddresses.
 */
package com.dalmetec.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.android.volley.Response;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.AddAddressBean;
import com.dalmetec.app.net.APIHelper;

/**
 * A new address: AddressDetailActivity's form, empty and without delete, saved with addAddresses.
 */
public class AddAddressActivity extends AddressDetailActivity {

    /**
     * This override does not call super.init, so any setup the parent's init does is skipped here.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.edit_address_delete_btn).setVisibility(View.GONE);
        // isDefaultAddress changes only once the box is toggled; until then it keeps its inherited
        // starting value.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefaultAddress = isChecked;
            }
        });
    }

    /**
     * Every argument is passed through unchanged, so the answer and any network failure reach the
     * caller's listeners.
     */
    @Override
    protected void submitAddress(String mobile, String token, String receName, String receMobile, String province,
                                 String city, String area, String zipCode, String address, String isDefault,
                                 Response.Listener<AddAddressBean> listener, Response.ErrorListener errorListener) {
        APIHelper.getInstance().addAddresses(mobile, token, receName, receMobile, province, city, area, zipCode,
                address, isDefault, listener, errorListener);
    }
}
