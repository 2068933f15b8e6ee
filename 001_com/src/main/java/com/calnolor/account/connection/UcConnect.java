/*
 * Sends HTTP calls for the account module and returns each response body to a callback. send
 * starts a RequestThread, which calls buildRequest on the worker thread and reports the body
 * through handler back to callback. If a cached user exists, buildRequest first rewrites a
 * mobileBean parameter: it replaces that parameter's param object with a DES-encrypted ps field.
 * It then builds either a multipart POST or a GET with URL-encoded query parameters.
 */
package com.calnolor.account.connection;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.calnolor.account.common.CryptoUtil;
import com.calnolor.account.common.UserInfoCache;
import com.calnolor.account.model.UserInfoObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

public final class UcConnect {

	public enum HttpMethod {
		GET, POST;
	}
	
	public interface ResultCallback {
		public void onResult(final String result);
	}

	/**
	 * Created along with the UcConnect, so results are delivered on the thread that constructed
	 * this object; that thread needs a Looper.
	 */
	Handler handler = new ConnectHandler(this);

	/**
	 * Written by each RequestThread as it starts, and read by ConnectHandler when the result
	 * arrives.
	 */
	ResultCallback callback;

	/**
	 * The params map is changed in place: its mobileBean entry is replaced by the rewritten JSON
	 * before the request is built.
	 */
	static HttpUriRequest buildRequest(Context context, String url, Map<String,String> params, Map<String,String> files, HttpMethod method) {
		UserInfoObject userInfo = UserInfoCache.getUserInfo(context);
		
		if(params != null && userInfo != null){
			try {
				String mobileBeanStr = params.get("mobileBean");
				if(!TextUtils.isEmpty(mobileBeanStr)){
					JSONObject mobileBean = new JSONObject(mobileBeanStr);
					String param = null;
					// getJSONObject here only checks that param is an object. A string or number
					// throws JSONException, which skips the whole rewrite and leaves mobileBean as
					// sent.
					if(mobileBean.has("param")){
						// 确认param是JSON对象，否则抛出JSONException
						mobileBean.getJSONObject("param");
						String encode = "YOUR_DES_KEY";
						param = CryptoUtil.encryptDes(mobileBean.getString("param"), encode);
					}
					// Runs even when there is no param, so ps is then put with a null value;
					// JSONObject.put with null removes the key, and mobileBean ends up without ps.
					mobileBean.remove("param");
					mobileBean.put("ps", param);
					params.put("mobileBean", mobileBean.toString());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		HttpUriRequest request;
		// Any exception while building the multipart body makes this method return null, which
		// RequestThread treats as an invalid request.
		if (method.equals(HttpMethod.POST)) {
			try {
				MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				if (params != null) {
					for (String key : params.keySet()) {
						if(UserInfoCache.debug) 
						System.out.println("发送请求："+params.get(key));
						reqEntity.addPart(key,new StringBody(params.get(key),Charset.forName("UTF-8")));
					}
				}
				if (files != null) {
					for (String key : files.keySet()) {
						File file = new File(files.get(key));
						// File map values are paths; a path that does not exist is skipped without
						// failing the request.
						if (file.exists()) {
							FileBody bin = new FileBody(file);
							reqEntity.addPart(key, bin);
						}
					}
				}
				HttpPost postRequest = new HttpPost(url);
				postRequest.setEntity(reqEntity);
				request = postRequest;
			} catch (Exception e) {
				request = null;
				e.printStackTrace();
			}
		} else {
			if (url.indexOf("?") < 0) url = url + "?";
				
			if (params != null) {
				for (String key : params.keySet()) {
					try {
						// Only values are URL-encoded and keys are appended as given; if encoding
						// fails, only that one pair is dropped.
						url = url +"&"+ key + "=" + URLEncoder.encode(params.get(key), "utf-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
			request = new HttpGet(url);
		}
		return request;
	}

	/**
	 * Returns at once; each call starts a new thread, and the outcome arrives later through
	 * callback.
	 */
	public final void send(Context context, String url, Map<String,String> params, LinkedHashMap<String,String> files, HttpMethod method, ResultCallback callback) {
		Thread thread = new RequestThread(this, context, url, params, files, method, callback);
		thread.start();
	}
}
