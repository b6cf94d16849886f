/*
 * Runs an Alipay payment and reports the outcome as a toast. alipayPayAction builds the order
 * string and calls PayTask on a new thread, because the pay call blocks until the user finishes.
 * It then posts back to the app's main-thread handler, reads resultStatus from the result and
 * picks a message. A lazily created single instance is shared by all callers.
 */
package com.dalmetec.app.helper;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.dalmetec.app.MyApp;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.XLog;

import java.text.DecimalFormat;

/**
 * Pays an order through Alipay: the order's info goes to Alipay's payment step off the main
 * thread, and its result status is told to the user ("9000" paid, "8000" being confirmed).
 */
public class AlipayHelper {

    private static volatile AlipayHelper instance = null;

    /**
     * Double-checked creation; the volatile field keeps another thread from seeing a half-built
     * instance.
     */
    public static AlipayHelper getInstance() {
        if (instance == null) {
            synchronized (AlipayHelper.class) {
                if (instance == null) {
                    instance = new AlipayHelper();
                }
            }
        }
        return instance;
    }

    public void alipayPayAction(final Context context, String orderNo, String subject, String body, double price) {
        // The price is fixed to two decimals, so 12.5 becomes "12.50".
        final String orderInfo = "out_trade_no=\"" + orderNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + new DecimalFormat("0.00").format(price) + "\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // context must be an Activity, because PayTask takes one; the cast fails
                // otherwise.
                final String result = new PayTask((Activity) context).pay(orderInfo, true);
                XLog.i("AlipayHelper", "支付结果:" + result);
                // Toasts touch the UI, so the result is handled back on the main thread.
                MyApp.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = getValue(result, "resultStatus");
                        if ("9000".equals(status)) {
                            ToastUtil.show("支付成功");
                        } else if ("8000".equals(status)) {
                            ToastUtil.show("支付结果确认中");
                        } else {
                            ToastUtil.show("支付未完成：" + getValue(result, "memo"));
                        }
                    }
                });
            }
        }).start();
    }

    /** The value of key in a result of the form key={value};key={value} */
    private static String getValue(String result, String key) {
        // For key resultStatus and the result resultStatus={9000};memo={}, this finds the key,
        // skips its length plus the two characters "={" and returns 9000. An absent key gives an
        // empty string.
        int start = result.indexOf(key + "={");
        if (start < 0) {
            return "";
        }
        start += key.length() + 2;
        return result.substring(start, result.indexOf("}", start));
    }
}
