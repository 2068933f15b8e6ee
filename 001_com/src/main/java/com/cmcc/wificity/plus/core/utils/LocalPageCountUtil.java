package com.cmcc.wificity.plus.core.utils;

import android.content.Context;

import com.cmcc.wificity.plus.core.database.CountDatabase;
import com.cmcc.wificity.plus.core.manager.CountManager;
import com.cylalix.wicity.core.StringUtil;

import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page access statistics (bidp_app_page_access_log_add_req); records that fail to send are kept in
 * CountDatabase as "PAGE" and sent again by sendLocalPageFromDB.
 */
public class LocalPageCountUtil {

	static final String TAG = LocalPageCountUtil.class.getSimpleName();

	static Context mContext;

	/** The page part of a record: "page~url~title", null parts empty. */
	public static String getUrlData(String page, String url, String title) {
		return (StringUtil.isNullOrEmpty(page) ? "" : page) + "~" + (StringUtil.isNullOrEmpty(url) ? "" : url)
				+ "~" + (StringUtil.isNullOrEmpty(title) ? "" : title);
	}

	public static void sendLocalPage(Context context, String appid, String urlData) {
		mContext = context;
		String userid = "";
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			userid = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		}
		String data = "[\"" + LocalCountUtil.getAreacode() + "~" + DateTimeUtils.Datetime2String(new Date(), 4)
				+ "~" + appid + "~" + urlData + "~3~" + userid + "~" + PhoneUtils.getDeviceId(context) + "~~~~\"]";
		CountManager cm = new CountManager(context, IPUtils.localCountUrl);
		cm.setManagerListener(new LocalPageCountUtilAddListener(data));
		cm.startManager(getCountEntity(data));
	}

	public static void sendLocalPageFromDB(Context context) {
		mContext = context;
		String data = CountDatabase.getInstance(context).getCountStringByLM("PAGE", context);
		if (!StringUtil.isNullOrWhitespaces(data)) {
			CountManager cm = new CountManager(context, IPUtils.localCountUrl);
			cm.setManagerListener(new LocalPageCountUtilRemoveListener());
			cm.startManager(getCountEntity(data));
		}
	}

	private static HttpEntity getCountEntity(String data) {
		JSONObject entityObj = new JSONObject();
		try {
			entityObj.put("serviceName", "bidp_app_page_access_log_add_req");
			entityObj.put("callType", "001");
			entityObj.put("areaCode", "500000");
			entityObj.put("appId", "A1");
			JSONObject params = new JSONObject();
			params.put("data", data);
			entityObj.put("params", params);
			return new StringEntity(entityObj.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
