package com.dalmetec.app.utils;

import android.text.TextUtils;

/**
 * Form checks: an 11-digit mobile number, a password of at least 6 characters, a name of Chinese
 * characters or letters, an e-mail address.
 */
public class CheckUitls {

    public static boolean checkPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1\\d{10}");
    }

    public static boolean checkPassword(String password) {
        return password != null && password.length() >= 6;
    }

    public static boolean checkName(String name) {
        return !TextUtils.isEmpty(name) && name.matches("[\\u4e00-\\u9fa5A-Za-z· ]{1,20}");
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
