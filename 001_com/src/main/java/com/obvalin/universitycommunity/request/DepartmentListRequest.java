/*
 * Holds the parameters for listing the departments under a parent id and turns the reply into
 * DepartmentInfoObject entries in response.dataList. No sending happens here: params and listener
 * are public for another class to use. onResult is the callback entry, and it first passes the raw
 * text to the inherited parseResponse. parseData notifies the listener after parsing, whether it
 * succeeds or fails.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.DepartmentInfoObject;
import com.obvalin.universitycommunity.model.MobileRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 能力描述: 加载校园部门列表的请求
 * </pre>
 */
public final class DepartmentListRequest extends BaseRequest implements UcConnect.ResponseCallback {

	/**
	 * 加载校园部门列表的请求
	 */
	public DepartmentListRequest(String parentId) {
		params = new MobileRequest("queryDepListById");

		params.addParam("parentId", parentId);
	}

	/**
	 * 请求封装
	 */
	public MobileRequest params;

	/**
	 * 网络请求回调接口
	 * 
	 * @see ResponseListener
	 */
	public ResponseListener listener;

	/**
	 * 请求响应
	 */
	@Override
	public final void onResult(String rspContent) {
		if (rspContent != null) {
			super.parseResponse(rspContent);

			try {
				JSONObject res = new JSONObject(rspContent);
				// When a data key is present the listener is not called here; the other
				// notification is at the end of parseData.
				if (!res.has("data")) {
					if (listener != null) {
						listener.onResponseComplete(response);
					}
				}
			}
			catch (JSONException e) {
				// A reply that is not JSON is only printed, and the listener is not told from this
				// branch.
				e.printStackTrace();
			}
		}
		else {
			if (listener != null) {
				listener.onResponseComplete(null);
			}
		}

		DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + rspContent);
	}

	/***
	 * 解析返回的json数据
	 * 
	 * @param content
	 *            JSON字符串
	 */
	@Override
	public final void parseData(String content) {
		try {
			if ("200".equals(response.resultCode)) {

				response.dataList = new ArrayList<Object>();

				// Unlike the other list requests, the content is parsed as a top-level JSON array.
				// An object body therefore throws, and dataList stays as the empty list just
				// created.
				JSONArray array = new JSONArray(content);

				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);

					DepartmentInfoObject info = new DepartmentInfoObject();

					if (json.has("departmentId")) {
						info.departmentId = json.getString("departmentId");
					}
					if (json.has("departmentName")) {
						info.departmentName = json.getString("departmentName");
					}
					if (json.has("parentId")) {
						info.parentId = json.getString("parentId");
					}
					if (json.has("departmenttype")) {
						info.departmenttype = json.getString("departmenttype");
					}
					if (json.has("englishName")) {
						info.englishName = json.getString("englishName");
					}
					response.dataList.add(info);
				}

			}

		}
		catch (Exception e) {
			// Errors are printed, entries parsed before the failure are kept, and the listener is
			// still notified below.
			e.printStackTrace();
		}

		if (listener != null) {
			listener.onResponseComplete(response);
		}
	}

}
