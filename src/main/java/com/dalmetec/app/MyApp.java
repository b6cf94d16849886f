package com.dalmetec.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.dalmetec.app.utils.ImageHelper;

/**
 * The application: holds the app context and a main-thread handler for the utility classes, set
 * before any activity runs.
 */
public class MyApp extends Application {

    public static Context mContext;

    public static Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mHandler = new Handler();
        ImageHelper.getInstance();
    }
}
