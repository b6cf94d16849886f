/*
 * Stores the logged-in user's fields as strings in the shared preferences and blanks them all on
 * logout. The key list in clearUserInfo mirrors the keys saveUserInfo writes, so a new field must
 * be added to both.
 */
package com.dalmetec.app.utils;

import android.text.TextUtils;

import com.dalmetec.app.entity.UserBean;

/**
 * Keeps the logged-in user in the preferences under the keys the screens read.
 */
public class UserHelper {

    private static volatile UserHelper instance = null;

    public static UserHelper getInstance() {
        if (instance == null) {
            synchronized (UserHelper.class) {
                if (instance == null) {
                    instance = new UserHelper();
                }
            }
        }
        return instance;
    }

    /** 保存登录信息 */
    public void saveUserInfo(UserBean.UserInfo info) {
        SPUtil.setString("sp_token", info.getToken());
        SPUtil.setString("mobile", info.getMobile());
        SPUtil.setString("name", info.getUserName());
        SPUtil.setString("sex", info.getSex());
        SPUtil.setString("email", info.getEmail());
        SPUtil.setString("classProf", info.getClassProf());
        SPUtil.setString("school_code", info.getSchool());
        SPUtil.setString("school_area_code", info.getSchoolArea());
    }

    /** 清除登录信息, when token is still the stored one */
    public void clearUserInfo(String token) {
        // Clears only when the given token matches the stored one, so a stale token from an
        // earlier session leaves the current login intact.
        if (TextUtils.equals(token, SPUtil.getString("sp_token", ""))) {
            for (String key : new String[]{"sp_token", "mobile", "name", "sex", "email", "classProf", "school_code", "school_area_code"}) {
                // Keys are set to an empty string rather than removed; the home tab treats an
                // empty token as logged out.
                SPUtil.setString(key, "");
            }
        }
    }
}
