/*
 * Carries an address picked from the address list together with the code of the screen that opened
 * that list, so a receiver can tell whether the selection is meant for it.
 */
package com.dalmetec.app.event;

import com.dalmetec.app.entity.AddressInfo;

public class AddressSelectEvent {

    private AddressInfo info; //选中的地址数据
    private String requestCode;//某处发出跳转到地址列表选择界面的标识

    public AddressSelectEvent(AddressInfo info, String requestCode) {
        this.info = info;
        this.requestCode = requestCode;
    }

    public AddressInfo getInfo() {
        return info;
    }

    public void setInfo(AddressInfo info) {
        this.info = info;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }
}
