/*
 * Reads and writes string and boolean values in one private preferences file named "dalmetec",
 * opened through the application context on each call. Writes use commit, so they finish
 * synchronously before the setter returns.
 */
package com.dalmetec.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmetec.app.MyApp;

/**
 * The app's shared preferences.
 */
public class SPUtil {

    private static SharedPreferences sp() {
        return MyApp.mContext.getSharedPreferences("dalmetec", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }
}
