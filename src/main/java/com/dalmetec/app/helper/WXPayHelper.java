package com.dalmetec.app.helper;

import com.dalmetec.app.utils.XLog;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

/**
 * Pays an order through WeChat: builds the payment request for the order and hands it to the
 * pay screen through EventBus, which sends it with its registered WeChat API.
 */
public class WXPayHelper {

    private static final String APP_ID = "WECHAT_APP_ID";

    private static volatile WXPayHelper instance = null;

    public static WXPayHelper getInstance() {
        if (instance == null) {
            synchronized (WXPayHelper.class) {
                if (instance == null) {
                    instance = new WXPayHelper();
                }
            }
        }
        return instance;
    }

    public void wechatPay(String orderNo, String price, String body, String deviceId) {
        XLog.i("WXPayHelper", "微信支付 " + orderNo + " " + price + " " + body + " " + deviceId);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.prepayId = orderNo;
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        EventBus.getDefault().post(req);
    }
}
