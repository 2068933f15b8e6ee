/*
 * Fetches the college list and turns each element of the data array into a UniversityObject item.
 * No parameters are added beyond the queryCollegeList passed to MobileRequest. onResult runs
 * parseResponse, which calls parseData when data exists; otherwise onResult notifies the
 * caller-set listener, with null for a null or non-JSON reply.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.UniversityObject;
import com.obvalin.universitycommunity.logging.DebugLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询学校列表
 */
public final class QueryCollegeListRequest extends BaseRequest implements UcConnect.ResponseCallback {
	public MobileRequest params;
	public ResponseListener listener;
	
	public QueryCollegeListRequest() {
		params = new MobileRequest("queryCollegeList");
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
			if ("200".equals(response.firstText)) {
				// Created before the array is parsed, so a data value that is not an array yields
				// an empty list rather than none.
				response.items = new ArrayList<>();
				JSONArray jsonArray = new JSONArray(json);
				for (int i=0; i<jsonArray.length(); i++) {
					// A non-object element throws to the outer catch and ends the loop, keeping
					// the colleges read before it.
					JSONObject object = jsonArray.getJSONObject(i);					
					UniversityObject collegeDetail = new UniversityObject();
					if (object.has("collegeId")) {
						collegeDetail.collegeId = object.getString("collegeId");
					}
					if (object.has("shortName")) {
						collegeDetail.shortName = object.getString("shortName");
					}
					if (object.has("fullName")) {
						collegeDetail.fullName = object.getString("fullName");
					}
					if (object.has("englishName")) {
						collegeDetail.englishName = object.getString("englishName");
					}
					if (object.has("status")) {
						collegeDetail.status = object.getString("status");
					}
					if (object.has("collegelevel")) {
						collegeDetail.collegelevel = object.getString("collegelevel");
					}
					if (object.has("floorboard")) {
						collegeDetail.floorboard = object.getString("floorboard");
					}
					// Keys missing from an element leave the matching UniversityObject fields
					// unset; present values are copied as strings.
					response.items.add(collegeDetail);
				}
			}				
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// Reached after exceptions too, with response as filled so far.
		if (listener != null) {
			listener.onResponseComplete(response);
		}
	}
}
