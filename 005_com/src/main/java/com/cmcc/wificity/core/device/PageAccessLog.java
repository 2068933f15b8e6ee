/*
 * Builds one page-access log line from stored preferences, the current time and the device id,
 * wraps it in a JSON request and posts it through HeadResultWebLoader. The context is kept in a
 * static field so AccessLogListener can record a failed send in the cache database when the reply
 * arrives.
 */
package com.cmcc.wificity.core.device;

import android.content.Context;

import com.cmcc.wificity.core.storage.HeadResultWebLoader;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class PageAccessLog {
	static final String TAG = PageAccessLog.class.getSimpleName();
	private static String serviceName = "bidp_app_page_access_log_add_req";
	static Context logContext;

	/**
	 * Replaces null or empty parts with "" and joins them with "~", so ("g", null, "open") gives
	 * "g~~open".
	 */
	public static String joinFields(String groupId, String pageId, String opterateType) {
		groupId = (StringUtil.isNullOrEmpty(groupId) ? "" : groupId);
		pageId = (StringUtil.isNullOrEmpty(pageId) ? "" : pageId);
		opterateType = (StringUtil.isNullOrEmpty(opterateType) ? "" : opterateType);

		StringBuilder accessLogString = new StringBuilder();
		accessLogString = accessLogString.append("").append(groupId).append("~").append(pageId).append("~")
				.append(opterateType);

		return accessLogString.toString();
	}

	private static HttpEntity buildRequestEntity(String logString) {
		JSONObject mainPack = new JSONObject();
		try {
			mainPack.put("serviceName", serviceName);
			mainPack.put("callType", "001");
			mainPack.put("areaCode", "500000");
			mainPack.put("appId", "A1");

			JSONObject contentPack = new JSONObject();
			contentPack.put("data", logString);

			mainPack.put("params", contentPack);

			ParamChecker.checkParams(TAG, mainPack.toString());

			return new StringEntity(mainPack.toString(), "UTF-8");

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}

		// Reached on a JSON or charset exception; sendPageAccessLog passes this null straight on
		// to startManager.
		return null;
	}

	public static void sendPageAccessLog(Context context, String groupId, String pageId) {
		logContext = context;
		HeadResultWebLoader queryImageLoader;
		queryImageLoader = new HeadResultWebLoader(context, "http://203.0.113.10:18801/bids/service/proxy");
		OnWebLoadListener onWebLoadListener;
		String user_id;
		
		// The user id is sent only while the "is_login" preference is true; otherwise that field
		// is left empty.
		if (BaseConfig.getInstance2().getBoolean("is_login", false)) {
			user_id = BaseConfig.getInstance2().getString("user_userId", "");
		} else {
			user_id = "";
		}

		// Fields are joined with "~" inside a one-element array written as text; groupId and
		// pageId go in as passed, so null appears as the word null. A logged-out call with city C,
		// time T, group g, page p and id d gives ["C~T~g~p~3~~d~~~~"].
		String logString = "[\"" + BaseConfig.getInstance2().getString("curr_citycode", "500000");
		logString += "~";
		logString += DateFormatUtil.format(new Date(), 4);
		logString += "~" + groupId + "~" + pageId + "~" + "3~" + user_id;
		logString += "~" + DeviceIdProvider.getDeviceId2(context) + "~";
		logString += "~~~\"]";

		onWebLoadListener = new AccessLogListener(logString);
		
		queryImageLoader.setManagerListener(onWebLoadListener);
		queryImageLoader.startManager(buildRequestEntity(logString));
	}

}
