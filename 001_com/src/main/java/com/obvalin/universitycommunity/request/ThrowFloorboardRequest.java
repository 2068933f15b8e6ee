/*
 * Sends a throwFloorboard request for one collegeId and reports through the listener, putting the
 * floorboard value from data into response.thirdText when the code is 200. onResult notifies
 * directly for a null reply or one without data; a non-JSON reply is only printed.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.logging.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThrowFloorboardRequest extends BaseRequest implements UcConnect.ResponseCallback {
	public MobileRequest params;
	public ResponseListener listener;
	
	public ThrowFloorboardRequest(String collegeId) {
		params = new MobileRequest("throwFloorboard");
		params.addParam("collegeId", collegeId);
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
		try {
			if("200".equals(response.firstText)) {
				JSONObject jobj = new JSONObject(json);
				if(jobj.has("floorboard")) {
					// thirdText is set only for a 200 code with a floorboard key; otherwise it
					// keeps the new ResultPage's default.
					response.thirdText = jobj.getString("floorboard");
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// Reached after any exception too, with response as it stands.
		if (listener != null) {
			listener.onResponseComplete(response);
		}
	}
}
