/*
 * Shows toasts from any thread by posting them to MyApp.mHandler. The context used is the value of
 * MyApp.mContext when this class is initialised.
 */
package com.dalmetec.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalmetec.app.MyApp;

public class ToastUtil {

	private static Context context = MyApp.mContext;

	public static void show(final int id) {
		// Resource ids of 0 or below are dropped without posting, and in the String overloads null
		// or empty messages are dropped the same way.
		if (id > 0) {
			MyApp.mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public static void show(final String msg) {
		if (!TextUtils.isEmpty(msg)) {
			MyApp.mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * The duration is passed straight to makeText, for example Toast.LENGTH_LONG.
	 */
	public static void show(final String msg, final int duration) {
		if (!TextUtils.isEmpty(msg)) {
			MyApp.mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, msg, duration).show();
				}
			});
		}
	}

	public static void show(final int id, final int duration) {
		if (id > 0) {
			MyApp.mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, id, duration).show();
				}
			});
		}
	}
}
