/*
 * Volley request base that turns a response body into an instance of mClass with Gson. Subclasses
 * must set mClass and mListener in their constructors, because parseNetworkResponse reads the
 * first and deliverResponse calls the second. Volley runs parsing first and then hands the result
 * to delivery.
 */
package com.dalmetec.app.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalmetec.app.utils.XLog;

import java.io.UnsupportedEncodingException;

public abstract class BaseRequest<T> extends Request<T> {
	protected String TAG = getClass().getSimpleName();

	protected Gson mGson = new Gson();
	protected Class<T> mClass;
	protected Response.Listener<T> mListener;

	private String url;

	public BaseRequest(int method, String url, Response.ErrorListener listener) {
		super(method, url, listener);
		this.url = url;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> result;
		try {
			// 将返回的结果转换成json字符串; a body that names no charset is read as UTF-8
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			XLog.i(TAG, "请求的URL:" + url);
			XLog.i(TAG, "请求结果:" + json);
			// 解析结果
			result = Response.success(mGson.fromJson(json, mClass), HttpHeaderParser.parseCacheHeaders(response));

		} catch (UnsupportedEncodingException e) {
			// Both failure cases, a charset the platform lacks and malformed JSON, become a
			// ParseError that goes to the error listener and not to mListener.
			result = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			result = Response.error(new ParseError(e));
		}
		return result;
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}
}
