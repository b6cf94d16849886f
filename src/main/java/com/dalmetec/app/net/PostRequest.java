/*
 * POST variant of BaseRequest whose form parameters come from a map the caller supplies. Volley
 * calls getParams when it builds the request body, and each call logs the parameters it returns.
 */
package com.dalmetec.app.net;

import com.android.volley.Response;
import com.dalmetec.app.utils.XLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PostRequest<T> extends BaseRequest<T> {

	private HashMap<String, String> maps;

	/**
	 * @param url
	 *            请求地址
	 * @param paramsMap
	 *            参数列表
	 * @param clazz
	 *            请求结果bean的class对象
	 * @param listener
	 *            返回正确的回调
	 * @param errorListener
	 *            返回错误的回调
	 */
	public PostRequest(String url, HashMap<String, String> paramsMap, Class<T> clazz, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.maps = paramsMap;
		this.mClass = clazz;
		this.mListener = listener;
	}

	/**
	 * 重写Request的请求参数
	 */
	@Override
	protected Map<String, String> getParams() {
		// Returns a new map, so a null paramsMap gives an empty parameter set and the caller's map
		// is not exposed to Volley.
		HashMap<String, String> params = new HashMap<String, String>();
		if (maps != null) {
			params.putAll(maps);
		}
		// 打印请求参数
		XLog.i("", "请求参数:" + map2String(params));
		return params;
	}

	/**
	 * 将参数转换成string
	 * 
	 * @param hashMap
	 * @return
	 */
	public String map2String(HashMap<String, String> hashMap) {
		// Builds a string for logging only, with an ampersand before every entry. For example
		// {a=1, b=2} gives "&a=1&b=2" or "&b=2&a=1", because HashMap iteration order is
		// unspecified.
		String params = "";
		Set<String> keys = hashMap.keySet();
		for (String key : keys) {
			String value = hashMap.get(key);
			params += ("&" + key + "=" + value);
		}
		return params;
	}
}
