package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's payment step (a billing service): no payment service is here, so every
 * payment answers unpaid (resultStatus 6001) and nothing is ever paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={支付服务不可用，未支付};result={}";
    }
}
