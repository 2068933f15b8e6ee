package com.cmcc.wificity.lotteryticket.common;

import java.nio.charset.UnsupportedCharsetException;


import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.login.LoginUtils;

/**
 * 彩票请求的公共参数：应用编号、星期名、广告设置项，以及 lotteryAction 的请求体
 */
public final class BaseResqustURL {

	/** 彩票插件的应用编号 */
	public static final String CPTAppId = "AP500000000000010670";

	/** 星期名，下标为 weekId - 1（1 为周一） */
	public static final String[] weeks = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };

	/** 启动广告的设置项 */
	public static final String AD_IMG = "lottery_ad_img";
	public static final String AD_ONLINE_TIME = "lottery_ad_online_time";
	public static final String AD_OFFLINE_TIME = "lottery_ad_offline_time";
	public static final String AD_TIME = "lottery_ad_time";

	/** 当前登录用户的手机号发起的请求 */
	public static HttpEntity getEntity(Context context, String messageBody, String method) {
		return getEntity(LoginUtils.getInstance(context).getUserStr(LoginUtils.USER_phone), messageBody, method);
	}

	/** lotteryAction 的请求体：{"Phone", "Method", "MessageBody"} */
	public static HttpEntity getEntity(String phone, String messageBody, String method) {
		try {
			JSONObject json = new JSONObject();
			json.put("Phone", phone == null ? "" : phone);
			json.put("Method", method);
			json.put("MessageBody", messageBody == null ? "" : messageBody);
			return new StringEntity(json.toString(), "UTF-8");
		} catch (JSONException e) {
			return null;
		} catch (UnsupportedCharsetException e) {
			return null;
		}
	}
}
