/*
 * Builds tilde-separated usage records, wraps each in a JSON request envelope and posts it through
 * a CountManager to the statistics proxy. Each public sender stores its Context in mContext,
 * builds a record with one of the get*StrData methods, wraps it with the matching get*CountEntity
 * method and attaches an anonymous response listener. When a response parses to null or to any
 * return code other than 000000, that listener saves the record in CountDatabase under the key
 * APPLM. sendLocalAppFromDB later reads what is saved there, resends it in the getCountEntity
 * envelope and removes the key once the resend returns 000000; transport errors are only logged.
 */
package com.cmcc.wificity.plus.core.utils;

import android.content.Context;

import com.cmcc.wificity.plus.core.database.CountDatabase;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.CountManager;
import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;
import com.cylalix.wicity.core.Log;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalCountUtil {

	static final String TAG = LocalCountUtil.class.getSimpleName();

	/**
	 * All response listeners use this context to reach the database. Each public sender assigns it
	 * before sending.
	 */
	static Context mContext;

	/**
	 * Service name shared by getCountEntity and getStrCountEntity; the message and share senders
	 * put their own fixed names in their envelopes instead.
	 */
	private static String mserviceName = "bidp_app_clm_access_log_add_req";

	/**
	 * Envelope for page records and for resending stored records. Its areaCode and appId are fixed
	 * here, whatever getAreacode() or the caller's app id is, so the stored city code travels only
	 * inside the record text. Returns null if building the JSON or the entity throws, and callers
	 * pass that result straight to startManager.
	 */
	private static HttpEntity getCountEntity(String data) {
		JSONObject entityObj = new JSONObject();
		try {
			entityObj.put("serviceName", mserviceName);
			entityObj.put("callType", "001");
			entityObj.put("areaCode", "500000");
			entityObj.put("appId", "A1");
			JSONObject params = new JSONObject();
			params.put("data", data);
			entityObj.put("params", params);
			DebugTools.showLogE(TAG, entityObj.toString());
			return new StringEntity(entityObj.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same envelope shape as getCountEntity, but with the share-log service name and the caller's
	 * app id and area code.
	 */
	private static HttpEntity getActiveMsCountEntity(String data, String appid,
			String areacode) {
		JSONObject entityObj = new JSONObject();
		try {
			entityObj.put("serviceName", "bidp_viewandshare_access_log_add_req");
			entityObj.put("callType", "001");
			entityObj.put("areaCode", areacode);
			entityObj.put("appId", appid);
			JSONObject params = new JSONObject();
			params.put("data", data);
			entityObj.put("params", params);
			DebugTools.showLogE(TAG, entityObj.toString());
			return new StringEntity(entityObj.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Message-log envelope; sendMsLocalPage passes A2 and getAreacode() here.
	 */
	private static HttpEntity getMsCountEntity(String data, String appid,
			String areacode) {
		JSONObject entityObj = new JSONObject();
		try {
			entityObj.put("serviceName", "bidp_msg_access_log_add_req");
			entityObj.put("callType", "001");
			entityObj.put("areaCode", areacode);
			entityObj.put("appId", appid);
			JSONObject params = new JSONObject();
			params.put("data", data);
			entityObj.put("params", params);
			DebugTools.showLogE(TAG, entityObj.toString());
			return new StringEntity(entityObj.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds a page record and its envelope in one step and returns the JSON text URL-encoded as
	 * UTF-8 instead of an entity; nothing is sent. On a JSON or encoding failure the result is an
	 * empty string.
	 */
	public static String getStrCountEntity(Context context, String appid,
			String pagename) {
		JSONObject entityObj = new JSONObject();
		try {
			entityObj.put("serviceName", mserviceName);
			entityObj.put("callType", "001");
			entityObj.put("areaCode", "500000");
			entityObj.put("appId", appid);
			JSONObject params = new JSONObject();
			params.put("data", getStrData(context, appid, pagename));
			entityObj.put("params", params);
			DebugTools.showLogE(TAG, entityObj.toString());
			return URLEncoder.encode(entityObj.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "";
	}

	private static String getStrData(Context context, String appid,
			String pagename) {
		// Always empty, so this field of the record is blank.
		String exdesc="";
		String userid = "";
		// userid stays empty unless the is_login preference is true, so records made while logged
		// out have an empty user field.
		if (PreferenceUtils.getInstance().getSettingBool(
				"is_login", false)) {
			userid = PreferenceUtils.getInstance().getSettingStr(
					"user_userId", "");
		}
		// One-element JSON array string whose element joins fields with ~: area code, time in
		// DateTimeUtils format 4, appid, pagename, the literal 3, userid, device id, exdesc, then
		// three more empty fields. For area 500000, appid X, page home, no login and device abc
		// the result is ["500000~T~X~home~3~~abc~~~~"] with T the time. String.valueOf turns a
		// null appid or pagename into the text null.
		String data = "[\""
				+ new StringBuilder(String.valueOf(getAreacode()))
						.append("~").toString()
				+ new StringBuilder(String.valueOf(DateTimeUtils.Datetime2String(new Date(), 4))).append("~").toString()
				+ new StringBuilder(String.valueOf(appid)).append("~").toString()
				+ new StringBuilder(String.valueOf(pagename)).append("~")
						.toString() + "3~"
				+ new StringBuilder(String.valueOf(userid)).append("~")
						.toString()
				+ new StringBuilder(String.valueOf(PhoneUtils.getDeviceId(context))).append("~").toString()
				+ exdesc+ "~~~\"]";
		return data;
	}

	private static String getMsStrData(Context context, String appid,
			String type, String eventid, String pe, String exp) {
		String userid = "";
		if (PreferenceUtils.getInstance().getSettingBool(
				"is_login", false)) {
			userid = PreferenceUtils.getInstance().getSettingStr(
					"user_userId", "");
		}
		// Message record: area, time, appid, type, eventid, pe, exp, userid, device id and a
		// closing literal 2, with no trailing empty fields.
		String data = "[\""
				+ new StringBuilder(String.valueOf(getAreacode()))
						.append("~").toString()
				+ new StringBuilder(String.valueOf(DateTimeUtils.Datetime2String(new Date(), 4))).append("~").toString()
				+ new StringBuilder(String.valueOf(appid)).append("~").toString()
				+ new StringBuilder(String.valueOf(type)).append("~").toString()
				+ new StringBuilder(String.valueOf(eventid)).append("~")
						.toString() + new StringBuilder(String.valueOf(pe)).append("~").toString()
				+ new StringBuilder(String.valueOf(exp)).append("~").toString()
				+ new StringBuilder(String.valueOf(userid)).append("~")
						.toString()
				+ new StringBuilder(String.valueOf(PhoneUtils.getDeviceId(context))).append("~").toString()
				+ "2\"]";
		return data;
	}

	private static String getActiveMsStrData(Context context, String appid,
			String num, String eventid, String exp) {
		String userid = "";
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			userid = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		}
		// Share record: area, time, appid, num, eventid, exp, userid and device id; it ends right
		// after the device id, with no closing literal or trailing separator.
		String data = "[\""
				+ new StringBuilder(String.valueOf(getAreacode()))
						.append("~").toString()
				+ new StringBuilder(String.valueOf(DateTimeUtils.Datetime2String(new Date(), 4))).append("~").toString()
				+ new StringBuilder(String.valueOf(appid)).append("~")
						.toString()
				+ new StringBuilder(String.valueOf(num)).append("~").toString()
				+ new StringBuilder(String.valueOf(eventid)).append("~").toString()
				+ new StringBuilder(String.valueOf(exp)).append("~").toString()
				+ new StringBuilder(String.valueOf(userid)).append("~").toString()
				+ new StringBuilder(String.valueOf(PhoneUtils.getDeviceId(context))).append("\"]").toString();
		return data;
	}

	/**
	 * 本地web统计
	 */
	public static void sendLocalApp(Context context, String appid,
			String pagename) {
		// Set before the request starts because the listener reads mContext only when the response
		// arrives; a later send from another caller replaces it for every pending listener.
		mContext = context;
		countLocalApp(context, appid, pagename);
	}

	/**
	 * 消息统计，发送失败时存入数据库
	 */
	public static void sendMsLocalPage(Context context, String type,
			String eventid, String pe, String exp) {
		mContext = context;
		CountManager cm = new CountManager(context,
				"http://203.0.113.10:18801/bids/service/proxy");
		// Built once and captured as final so the same text is both sent and, after a failed
		// response, stored.
		final String data = getMsStrData(context, "A2", type, eventid, pe, exp);
		cm.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<ResultHeadBean>() {
			@Override
			public void OnStart() {
			}

			@Override
			public void OnError(String error_msg) {
				// Transport errors only log; unlike non-000000 responses they do not store the
				// record, so it is never resent.
				Log.e(TAG, error_msg + "");
			}

			@Override
			public void OnPaserComplete(ResultHeadBean result) {
				// A null result and any return code except 000000 both take the store branch.
				if (result != null
						&& "000000".equals(result.getReturnCode())) {
					DebugTools.showLogE(TAG, "000000");
				} else {
					DebugTools.showLogE(TAG, "100001");
					// 部分已发送失败的，存入数据库
					CountDatabase.getInstance(mContext).addCount(data,
							"APPLM");
				}
			}

			@Override
			public void OnCancel() {
			}
		});
		// A2 is used both inside the record and in the envelope.
		cm.startManager(getMsCountEntity(data, "A2", getAreacode()));
	}

	public static void sendActiveMsLocalPage(Context context, String num,
			String eventid, String exp, String appid) {
		mContext = context;
		CountManager cm = new CountManager(context,
				"http://203.0.113.10:18801/bids/service/proxy");
		final String data = getActiveMsStrData(context, appid, num, eventid,
				exp);
		cm.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<ResultHeadBean>() {
			@Override
			public void OnStart() {
			}

			@Override
			public void OnError(String error_msg) {
				Log.e(TAG, error_msg + "");
			}

			@Override
			public void OnPaserComplete(ResultHeadBean result) {
				if (result != null
						&& "000000".equals(result.getReturnCode())) {
					DebugTools.showLogE(TAG, "000000");
				} else {
					DebugTools.showLogE(TAG, "100001");
					// 部分已发送失败的，存入数据库
					CountDatabase.getInstance(mContext).addCount(data,
							"APPLM");
				}
			}

			@Override
			public void OnCancel() {
			}
		});
		// The caller's appid goes into the envelope as well as the record.
		cm.startManager(getActiveMsCountEntity(data, appid, getAreacode()));
	}

	private static void countLocalApp(Context context, String appid,
			String pagename) {
		CountManager cm = new CountManager(context,
				"http://203.0.113.10:18801/bids/service/proxy");
		final String data = getStrData(context, appid, pagename);
		cm.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<ResultHeadBean>() {
			@Override
			public void OnStart() {
			}

			@Override
			public void OnError(String error_msg) {
				Log.e(TAG, error_msg + "");
			}

			@Override
			public void OnPaserComplete(ResultHeadBean result) {
				if (result != null
						&& "000000".equals(result.getReturnCode())) {
					DebugTools.showLogE(TAG, "000000");
				} else {
					DebugTools.showLogE(TAG, "100001");
					// 部分已发送失败的，存入数据库
					CountDatabase.getInstance(mContext).addCount(data,
							"APPLM");
				}
			}

			@Override
			public void OnCancel() {
			}
		});
		// Page records go out in the fixed getCountEntity envelope, so the caller's appid appears
		// only inside the record.
		cm.startManager(getCountEntity(data));
	}

	/**
	 * Resends the saved APPLM text as one data value. This listener never stores anything: a
	 * non-000000 response leaves the saved records in place for the next sendLocalAppFromDB call,
	 * and only a 000000 response removes them.
	 */
	private static void countLocalAppFromDB(Context context, String data) {
		CountManager cm = new CountManager(context,
				"http://203.0.113.10:18801/bids/service/proxy");
		cm.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<ResultHeadBean>() {
			@Override
			public void OnStart() {
			}

			@Override
			public void OnError(String error_msg) {
				Log.e(TAG, error_msg + "");
			}

			@Override
			public void OnPaserComplete(ResultHeadBean result) {
				if (result != null
						&& "000000".equals(result.getReturnCode())) {
					CountDatabase.getInstance(mContext).removeCount(
							"APPLM");
				} else {
					DebugTools.showLogE(TAG, "100001");
				}
			}

			@Override
			public void OnCancel() {
			}
		});
		cm.startManager(getCountEntity(data));
	}

	/**
	 * 本地web统计,先从数据库读取已记录的统计，再发送
	 */
	public static void sendLocalAppFromDB(Context context) {
		mContext = context;
		// Null or whitespace-only text means nothing is saved, and no request is made.
		String data = CountDatabase.getInstance(context).getCountStringByLM(
				"APPLM", context);
		if (!StringUtil.isNullOrWhitespaces(data)) {
			countLocalAppFromDB(context, data);
		}

	}

	/**
	 * Falls back to 500000 when the curr_citycode preference is not set.
	 */
	public static String getAreacode() {
		return PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000");
	}
}
