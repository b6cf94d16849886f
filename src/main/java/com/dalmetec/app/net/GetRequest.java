package com.dalmetec.app.net;

import com.android.volley.Response;

/**
 * GET request whose JSON result is parsed into clazz. Network and parse failures both reach
 * errorListener.
 */
public class GetRequest<T> extends BaseRequest<T> {
	/**
	 * @param url
	 *            请求地址
	 * @param clazz
	 *            请求结果bean的class对象
	 * @param listener
	 *            返回正确的回调
	 * @param errorListener
	 *            返回错误的回调
	 */
	public GetRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.mClass = clazz;
		this.mListener = listener;
	}

}
