/*
 * Describes a saveActivityPhoto upload: text parameters go in params and the imageurl value goes
 * in files under the imageFile key. onResult parses the reply through parseResponse; parseData
 * ignores the data content and only notifies the listener, so the caller sees just the code and
 * error text.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.logging.DebugLogger;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传活动图片
 */
public final class SaveActivityPhotoRequest extends BaseRequest implements UcConnect.ResponseCallback {
	public MobileRequest params;
	/**
	 * LinkedHashMap keeps file entries in insertion order.
	 */
	public LinkedHashMap<String, String> files = new LinkedHashMap<String, String>();
	public ResponseListener listener;
	
	public SaveActivityPhotoRequest(String activityid, String photoName, String userName, String imageurl) {
		params = new MobileRequest("saveActivityPhoto");
		params.addParam("activityid", activityid);
		params.addParam("photoName", photoName);
		params.addParam("userName", userName);
		files.put("imageFile", imageurl);
	}
	
	@Override
	public final void onResult(String result) {
		if(result != null) {
			super.parseResponse(result);
			try {
				JSONObject jobj = new JSONObject(result);				
				if(!jobj.has("data")) {		// 不带data的通信直接通知回调函数
					if (listener != null) {
						listener.onResponseComplete(response);
					}
				}
			}catch (JSONException e) {
				// Unlike the null case, a reply that is not JSON is only printed here and the
				// listener is not called.
				e.printStackTrace();
			}
		} else {
			if (listener != null) {
				listener.onResponseComplete(null);
			}
		}
		
		DebugLogger.logInfo(this.getClass().getSimpleName(), "接口返回的数据：" + result);
	}
	
	@Override
	public final void parseData(String json) {
		if (listener != null) {
			listener.onResponseComplete(response);
		}
	}
}
