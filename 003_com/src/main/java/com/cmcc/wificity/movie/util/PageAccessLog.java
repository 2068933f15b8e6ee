/*
 * Sends one page-access record per call to a logging service. logPageAccess stores the context in
 * appContext for AccessLogCallback and builds a "~"-separated record. buildEntity wraps that
 * record in a JSON request envelope. The envelope is posted through a ResultHeadLoader whose
 * listener caches the record when the reply is not accepted.
 */
package com.cmcc.wificity.movie.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmcc.wificity.movie.loader.ResultHeadLoader;
import com.cylalix.wicity.core.StringUtil;

import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class PageAccessLog {
	final static String TAG = PageAccessLog.class.getSimpleName();
	static Context appContext;
	private static String serviceName = "bidp_app_page_access_log_add_req";// 页面访问统计日志

	/**
	 * Parts for which StringUtil.isNullOrEmpty is true become empty strings, so the result always
	 * has two separators; e.g. ("a", "b", "c") gives "a~b~c".
	 */
	public static String joinFields(String first, String second, String third) {
		String field1 = StringUtil.isNullOrEmpty(first) ? "" : first;
		String field2 = StringUtil.isNullOrEmpty(second) ? "" : second;
		String field3 = StringUtil.isNullOrEmpty(third) ? "" : third;
		StringBuilder builder = new StringBuilder();
		builder.append("").append(field1).append("~").append(field2)
				.append("~").append(field3);
		return builder.toString();
	}

	/** Short name of joinFields. */
	public static String buildPageInfo(String first, String second, String third) {
		return joinFields(first, second, third);
	}

	/** Short name of logPageAccess. */
	public static void report(Context context, String pageName, String pageId) {
		logPageAccess(context, pageName, pageId);
	}

	/**
	 * Returns null after a JSON or charset error, and in that case logPageAccess passes null to
	 * post.
	 */
	private static HttpEntity buildEntity(String data){
		JSONObject root = new JSONObject();
		try {
			root.put("serviceName", serviceName);
			root.put("callType", "001");
			root.put("areaCode", "500000");
			root.put("appId", "YOUR_APP_ID");

			JSONObject params = new JSONObject();
			params.put("data", data);
			root.put("params", params);
			LogUtil.log(TAG, root + "");
			return new StringEntity(root + "",HTTP.UTF_8);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 *@param context 应用的上下文
	 *@param pageName 页面名称
	 *@param pageId 页面id
	 */
	public static void logPageAccess(Context context,String pageName,String pageId) {
		appContext = context;
		ResultHeadLoader mLoader = new ResultHeadLoader(context,"http://203.0.113.10:18801/bids/service/proxy");
		// The user id field stays empty unless the host preferences report a logged-in user.
		String userid = "";
		if(LoginSession.getInstance(appContext).isLoggedIn()){
			userid = LoginSession.getInstance(appContext).getString("user_userId");
		}
		String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		// The record is a JSON array literal holding one quoted string of eleven "~"-separated
		// fields. These are city code, current time, page name, page id, a fixed "3", user id, and
		// the device id, or the stored user id when that is empty. Four empty fields follow.
		String record = "[" +
				"\"" +    //ts json装化,string要加双引号
				LoginSession.getInstance(appContext).getString("curr_citycode")+"~" +
				DateTimeUtils.DateToStr(new Date(),4)+"~"+
				pageName+"~"+
				pageId+"~"+
				"3"+"~"+
				userid+"~"+
				(TextUtils.isEmpty(deviceId)?LoginSession.getInstance(context).getString("user_userId"):deviceId)+"~" +
				"~"+
				"~"+
				"~"+
				"\"]";
		mLoader.listener = new AccessLogCallback(record);
		mLoader.post(buildEntity(record));
	}
}
