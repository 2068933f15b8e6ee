/*
 * Fetches the areas under one parentId and type and turns the data array into AddressInfoObject
 * items. The caller sets the public listener and passes this object as the UcConnect callback.
 * onResult runs parseResponse, which calls parseData when data is present, and notifies the
 * listener itself when it is absent. A null or non-JSON reply reaches the listener as null.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.AddressInfoObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.logging.DebugLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据type、parentId查询地区列表
 */
public final class QueryAreaListByIdRequest extends BaseRequest implements UcConnect.ResponseCallback {
	public MobileRequest params;
	public ResponseListener listener;
	
	public QueryAreaListByIdRequest(String parentid, String type) {
		params = new MobileRequest("queryAreaListById");
		params.addParam("parentId", parentid);
		params.addParam("type", type);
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
				if (listener != null) {
					listener.onResponseComplete(null);
				}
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
			// Only a 200 code fills items; any other code leaves items unassigned here.
			if ("200".equals(response.firstText)) {
				response.items = new ArrayList<>();
				// data must be a JSON array; if it is an object the parse throws and items stays
				// an empty list.
				JSONArray jsonArray = new JSONArray(json);
				for (int i=0; i<jsonArray.length(); i++) {
					// A bad element ends the loop through the outer catch: with three elements
					// where the second is not an object, items keeps only the first.
					JSONObject object = jsonArray.getJSONObject(i);					
					AddressInfoObject addressInfo = new AddressInfoObject();
					if (object.has("areaId")) {
						addressInfo.areaId = object.getString("areaId");
					}
					if (object.has("shortName")) {
						addressInfo.shortName = object.getString("shortName");
					}
					if (object.has("fullName")) {
						addressInfo.fullName = object.getString("fullName");
					}
					if (object.has("parentId")) {
						addressInfo.parentId = object.getString("parentId");
					}
					if (object.has("areaType")) {
						addressInfo.areaType = object.getString("areaType");
					}
					if (object.has("pyName")) {	// 全拼
						addressInfo.pyName = object.getString("pyName");
					}
					if (object.has("shortpy")) {	// 简拼
						addressInfo.shortpy = object.getString("shortpy");
					}
					if (object.has("hot")) {
						addressInfo.hot = object.getString("hot");
					}
					response.items.add(addressInfo);
				}
			}				
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// Runs after the catch, so the listener still gets the partial response.
		if (listener != null) {
			listener.onResponseComplete(response);
		}
	}
}
