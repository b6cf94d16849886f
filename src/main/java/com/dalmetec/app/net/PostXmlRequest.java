/*
 * StringRequest that sends a raw XML string as the POST body in place of form parameters, and
 * delivers the response to the listener as a string.
 */
package com.dalmetec.app.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

public class PostXmlRequest extends StringRequest {
	private String xmlData;

	/**
	 * @param url
	 *            请求地址
	 * @param xmlData
	 *            传给服务器的xml数据
	 * @param listener
	 *            返回正确的回调
	 * @param errorListener
	 *            返回错误的回调
	 */
	public PostXmlRequest(String url, String xmlData, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, listener, errorListener);
		this.xmlData = xmlData;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		try {
			// Encodes the body as UTF-8. If that charset were unsupported, it falls back to the
			// platform default encoding.
			return xmlData.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return xmlData.getBytes();
	}
}
