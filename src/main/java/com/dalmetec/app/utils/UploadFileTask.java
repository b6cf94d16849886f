/*
 * AsyncTask that shows a progress dialog, uploads one file through UploadUtils.uploadFile in the
 * background, then dismisses the dialog and shows a toast with the outcome.
 */
package com.dalmetec.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

public class UploadFileTask extends AsyncTask<String, Void, String> {
	private final String TAG = "UploadFileTask";
	private ProgressDialog pdialog;
	private Activity context = null;
	private int requestCode = 0;

	public UploadFileTask(Activity ctx, int requestCode) {
		context = ctx;
		this.requestCode = requestCode;
		pdialog = new ProgressDialog(ctx);
		pdialog.setMessage("系统正在处理您的请求...");
	}

	@Override
	protected void onPostExecute(String result) {
		Log.i(TAG, "上传结果" + result);
		pdialog.dismiss();
		// Only the result "1" counts as success. Null or any other string shows the failure toast.
		if ("1".equalsIgnoreCase(result)) {
			ToastUtil.show("上传成功!");
		} else {
			ToastUtil.show("上传失败!");
		}
	}

	@Override
	protected void onPreExecute() {
		pdialog.show();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected String doInBackground(String... params) {
		// execute must get the file path first and the upload URL second. Fewer than two arguments
		// throws ArrayIndexOutOfBoundsException here.
		File file = new File(params[0]);
		String requestURL = params[1];
		return UploadUtils.uploadFile(file, requestURL, requestCode);
	}

	@Override
	protected void onProgressUpdate(Void... values) {

	}
}
