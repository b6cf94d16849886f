package com.tencent.mm.sdk.modelpay;

/**
 * Stand-in for WeChat's payment request (a billing service): the fields the app fills in.
 */
public class PayReq {

    public String appId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
}
