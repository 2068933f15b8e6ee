/*
 * Asks the server for one user's details by userId and turns the data object into a single
 * UserInfoObject. load keeps the listener and sends the request through UcConnect with this object
 * as callback. onResult runs parseResponse, which calls parseData when data is present, and
 * otherwise notifies the listener directly. A null or non-JSON reply reaches the listener as null.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.UserInfoObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据userId查询用户的详细信息
 */
public final class LoadUserInfoRequest extends BaseRequest implements UcConnect.ResponseCallback {
	private ResponseListener listener;
	/**
	 * Makes load call UcConnect.doRequest instead of requestAsync; both get the same URL,
	 * parameters, POST method and callback.
	 */
	public boolean useSecondary = false;
	private MobileRequest params;
	
	/**
	 * The loadUserInfoById request carries userId as its only added parameter.
	 */
	public LoadUserInfoRequest(String userId) {
		params = new MobileRequest("loadUserInfoById");
		params.addParam("userId", userId);
	}
	
	public final void load(Context context, ResponseListener listener) {
		// Kept for onResult and parseData, which run when the reply arrives.
		this.listener = listener;
		UcConnect connect = new UcConnect();
		if(useSecondary) {
			connect.doRequest(context, "http://203.0.113.10:8010/campus/dispatch.rpc", params.toMap(), null, UcConnect.HttpMethod.POST, this);
		} else {
			connect.requestAsync(context, "http://203.0.113.10:8010/campus/dispatch.rpc", params.toMap(), null, UcConnect.HttpMethod.POST, this);
		}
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
	}
	
	@Override
	public final void parseData(String json) {
		try {
			// firstText was set by parseResponse before it called this method, so only a "200"
			// reply builds a user.
			if ("200".equals(response.firstText)) {
				JSONObject object = new JSONObject(json);					
				UserInfoObject userinfo = new UserInfoObject();
				// Each key is copied only when present, as a string; absent keys leave the
				// matching UserInfoObject field at its default.
				if (object.has("userId")) {
					userinfo.userId = object.getString("userId");
				}
				if (object.has("collegeId")) {
					userinfo.collegeId = object.getString("collegeId");
				}
				if (object.has("nickName")) {
					userinfo.nickName = object.getString("nickName");
				}
				if (object.has("trueName")) {
					userinfo.trueName = object.getString("trueName");
				}
				if (object.has("userType")) {
					userinfo.userType = object.getString("userType");
				}
				if (object.has("departmentId")) {
					userinfo.departmentId = object.getString("departmentId");
				}
				if (object.has("enterDateStr")) {
					userinfo.enterDateStr = object.getString("enterDateStr");
				}
				if (object.has("gender")) {
					userinfo.gender = object.getString("gender");
				}
				if (object.has("birthdayStr")) {
					userinfo.birthdayStr = object.getString("birthdayStr");
				}
				if (object.has("phone")) {
					userinfo.phone = object.getString("phone");
				}
				if (object.has("email")) {
					userinfo.email = object.getString("email");
				}
				// The server key provineId is stored in hometownId, and provineName further down
				// in hometownName.
				if (object.has("provineId")) {
					userinfo.hometownId = object.getString("provineId");
				}
				if (object.has("livingcityId")) {
					userinfo.livingcityId = object.getString("livingcityId");
				}
				if (object.has("signature")) {
					userinfo.signature = object.getString("signature");
				}
				if (object.has("interest")) {
					userinfo.interest = object.getString("interest");
				}
				if (object.has("president")) {
					userinfo.president = object.getString("president");
				}
				if (object.has("headImage")) {
					userinfo.headImage = object.getString("headImage");
				}
				if (object.has("nameVisible")) {
					userinfo.nameVisible = object.getString("nameVisible");
				}
				// 联查得到的学校、院系、省、城市等信息
				if (object.has("collegeName")) {
					userinfo.collegeName = object.getString("collegeName");
				}
				if (object.has("departmentName")) {
					userinfo.departmentName = object.getString("departmentName");
				}
				if (object.has("provineName")) {
					userinfo.hometownName = object.getString("provineName");
				}
				if (object.has("livingcityName")) {
					userinfo.livingcityName = object.getString("livingcityName");
				}
				if (object.has("headImageUrl")) {
					userinfo.headImageUrl = object.getString("headImageUrl");
				}
				// 学校状态信息
				if (object.has("collegeStatus")) {
					userinfo.collegeStatus = object.getString("collegeStatus");
				}
				if (object.has("manager")) {	// 是否管理员
					userinfo.manager = object.getString("manager");
				}
				if (object.has("managername")) {	// 管理员名称
					userinfo.managername = object.getString("managername");
				}
				if (object.has("isv")) {
					userinfo.isv = object.getString("isv");
				}
				// items is created only after every field is read, so an exception partway through
				// leaves items unassigned instead of holding a half-filled user.
				response.items = new ArrayList<>();
				response.items.add(userinfo);
			}			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// Called even when the code is not 200 or parsing failed, with response as it stands.
		if (listener != null) {
			listener.onResponseComplete(response);
		}
	}
}
