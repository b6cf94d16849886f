/*
 * Writes info-level log lines; prefixing "" turns a null message into the text "null".
 */
package com.dalmetec.app.utils;

import android.util.Log;

/**
 * The app's log.
 */
public class XLog {

    public static void i(String tag, String msg) {
        Log.i(tag, "" + msg);
    }
}
