/*
 * Builds a "loadhdimagelist" request for one page of an activity's pictures, sends it through
 * UcConnect, and turns the reply into ActivityPictureObject items. load keeps the listener and
 * starts the request with this object as callback. onResult runs the base parseResponse, which
 * calls parseData when the reply has a data field, and otherwise notifies the listener itself. The
 * listener is called once per reply, with null when the reply is null or not valid JSON.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ActivityPictureObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.logging.DebugLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浏览某个活动的图片列表
 */
public final class LoadHdImageListRequest extends BaseRequest implements UcConnect.ResponseCallback {
	private ResponseListener listener;
	private MobileRequest params;
	public int pageIndex;
	private int pageSize;
	
	public LoadHdImageListRequest(Context context, String activityId, int start, int limit) {
		params = new MobileRequest("loadhdimagelist");
		params.addParam("activityid", activityId);
		pageIndex = start;		// 分页参数，数字从0开始
		params.addParam("pageIndex", Integer.valueOf(start));
		pageSize = limit;
		params.addParam("pageSize", Integer.valueOf(limit));
		
		UserInfoObject userinfo = UserInfoManager.getUserInfo(context);
		// Without stored user info an empty userId is sent.
		params.addParam("userId", userinfo != null ? userinfo.userId : "");
	}
	
	/**
	 * Stores the index in the field and passes it to addParam again under the pageIndex key that
	 * load sends.
	 */
	public final void setPageIndex(int number) {
		pageIndex = number;
		params.addParam("pageIndex", Integer.valueOf(number));
	}
	
	public final void load(Context context, ResponseListener listener) {
		// Kept so that onResult and parseData, which run when the reply arrives, can reach it.
		this.listener = listener;
		UcConnect connect = new UcConnect();
		connect.requestAsync(context, "http://203.0.113.10:8010/campus/dispatch.rpc", params.toMap(), null, UcConnect.HttpMethod.POST, this);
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
				// Text that is not JSON already failed inside parseResponse; this second parse
				// fails too, so the listener gets null.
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
			// firstText was set by parseResponse before it called this method; any code other than
			// "200" leaves items untouched.
			if ("200".equals(response.firstText)) {
				JSONObject jobj = new JSONObject(json);				
				if (jobj.has("totalSize")) {
					String totalSize = jobj.getString("totalSize");
					// totalSize is stored in pageNo; a non-numeric value throws
					// NumberFormatException, caught below, before resultList is read.
					response.pageNo = Integer.parseInt(totalSize);
				}
				if (jobj.has("resultList")) {
					response.items = new ArrayList<>();
					JSONArray jsonArray = jobj.getJSONArray("resultList");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						ActivityPictureObject activityPicture = new ActivityPictureObject();
						if (object.has("photoname")) {
							activityPicture.photoname = object.getString("photoname");
						}
						if (object.has("author")) {
							activityPicture.author = object.getString("author");
						}
						if (object.has("createtime")) {
							activityPicture.createtime = object.getString("createtime");
						}
						if (object.has("imageurl")) {
							activityPicture.imageurl = object.getString("imageurl");
						}
						if (object.has("zcount")) {
							activityPicture.zcount = object.getString("zcount");
						}
						if (object.has("ccount")) {
							activityPicture.ccount = object.getString("ccount");
						}
						if (object.has("activityphotoid")) {
							activityPicture.activityphotoid = object.getString("activityphotoid");
						}			
						// Keys absent from an element leave those fields at their defaults; an
						// element that is not an object throws and ends the loop, keeping the
						// pictures read before it.
						response.items.add(activityPicture);
					}
				}
			}	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// Reached after an exception too, so the listener gets whatever was parsed so far.
		if (listener != null) {
			listener.onResponseComplete(response);
		}
	}
}
