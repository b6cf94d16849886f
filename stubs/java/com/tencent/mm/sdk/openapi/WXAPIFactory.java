package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for WeChat's SDK factory (a billing service). Its API reports a pay-capable WeChat so
 * that the app's pay path runs, but no WeChat is here: a payment request goes nowhere, and no
 * payment is ever made or reported paid.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0x22000001;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Log.i("WXAPI", "stand-in: payment request for prepay id " + req.prepayId + " not sent, unpaid");
                return false;
            }
        };
    }
}
