/*
 * Static helpers that read device and package information through the application context
 * MyApp.mContext.
 */
package com.dalmetec.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.dalmetec.app.MyApp;

public class PhoneUtils {
	/**
	 * 获取本机IMEI
	 */
	public static String getImei() {
		TelephonyManager telephonyManager = (TelephonyManager) MyApp.mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs the READ_PHONE_STATE permission.
		return telephonyManager.getDeviceId();
	}

	/** 获取版本号 */
	public static String getVersionName() {
		PackageManager manager = MyApp.mContext.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(MyApp.mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Puts "v" before the version name, so versionName "1.2" returns "v1.2".
		return "v" + info.versionName;
	}
}
