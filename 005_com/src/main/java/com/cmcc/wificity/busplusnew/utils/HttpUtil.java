/*
 * Builds the request bodies for the app's HTTP calls. The lottery methods send a JSON object
 * holding serviceName, callType "001" and a nested params object with device and user details, as
 * a UTF-8 StringEntity. The ad, topic and user-feed methods send URL-encoded form pairs, and the
 * transfer query sends a JSON array. Each method catches its own JSON or encoding error, prints it
 * and returns null, so callers must handle a null entity.
 */
package com.cmcc.wificity.busplusnew.utils;

import android.content.Context;
import android.os.Build;

import com.cmcc.wificity.busplusnew.bean.SmartBusTransferBusTime;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.device.DeviceIdProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求参数对象实体数据映射
 */
public class HttpUtil {
	/**
	 * Form field names and the fixed access type value sent by getADHttpEntity.
	 */
	public static final String ACCESSTYPE = "accessType";
	public static final String APPID = "appid";
	public static final String CODE = "code";
	public static final String DEFAULT_ACCESSTYPE = "01";
	// 编码格式
	public static final String CHARSET = "UTF-8";

	/**
	 * <p>
	 * Description: 抽奖记录参数
	 * </p>
	 * 
	 * @param giftCode
	 * @return
	 */
	public static HttpEntity getGiftHistoryEntity(Context context, String giftCode) {
		HttpEntity httpEntity = null;
		try {
			// The body looks like {"serviceName":..., "callType":"001", "params":{...}}; the
			// params fields are filled in below.
			JSONObject json = new JSONObject();
			json.put("serviceName", "mkt_lty_myJoinHis_list_req");
			json.put("callType", "001");
			// ====
			JSONObject params = new JSONObject();
			// userId goes out empty here, while getGiftResultEntity and getGiftStateEntity read it
			// from BaseConfig under "user_userId".
			params.put("userId", "");
			params.put("ucode", DeviceIdProvider.getDeviceId2(context));
			params.put("ip", Tools.getLocalIpAddress());
			// Area code and channel fall back to the given defaults when BaseConfig has no stored
			// value.
			params.put("areaCode", BaseConfig.getInstance2().getString("curr_citycode", "500000"));
			params.put("phoneVer", Build.MODEL);
			// phoneSysVer joins "android" and the OS release with no space, so release 9 gives
			// "android9".
			params.put("phoneSysVer", "android" + Build.VERSION.RELEASE);
			params.put("ua", "");
			params.put("channelId", BaseConfig.getInstance2().getString("channel_id",
					Tools.CHANNEL_ID));
			// hitMode, pageSize and currentPage go out as JSON numbers (1, 100, 0), whereas
			// getGiftStateEntity sends its paging fields as empty strings.
			params.put("hitMode", 1);
			params.put("showType", "2");
			params.put("pageSize", 100);
			params.put("currentPage", 0);
			params.put("ltyId", giftCode);
			// ====
			json.put("params", params);
			// A failure from a JSON put or from the charset leaves httpEntity null, and null is
			// returned.
			httpEntity = new StringEntity(json.toString(), CHARSET);

		} catch (JSONException e) {
			e.printStackTrace();

		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return httpEntity;
	}

	/**
	 * <p>
	 * Description: 开奖记录 参数
	 * </p>
	 * 
	 * @param giftCode
	 * @return
	 */
	public static HttpEntity getGiftResultEntity(String giftCode, Context context) {
		// Same envelope as getGiftHistoryEntity, with service name mkt_applty_myJoin_req, the
		// stored user ID and no paging fields. The argument order here is giftCode, then context.
		HttpEntity httpEntity = null;
		try {
			JSONObject json = new JSONObject();
			json.put("serviceName", "mkt_applty_myJoin_req");
			json.put("callType", "001");
			// ====
			JSONObject params = new JSONObject();
			params.put("userId", BaseConfig.getInstance2().getString("user_userId", ""));
			params.put("ltyId", giftCode);
			params.put("ucode", DeviceIdProvider.getDeviceId2(context));
			// ip comes from Tools.getLocalIpAddress() and ucode from
			// DeviceIdProvider.getDeviceId2(context), as in getGiftHistoryEntity.
			params.put("ip", Tools.getLocalIpAddress());
			params.put("areaCode", BaseConfig.getInstance2().getString("curr_citycode", "500000"));
			params.put("phoneVer", Build.MODEL);
			params.put("phoneSysVer", "android" + Build.VERSION.RELEASE);
			params.put("ua", "");
			params.put("channelId", BaseConfig.getInstance2().getString("channel_id",
					Tools.CHANNEL_ID));
			// ====
			json.put("params", params);
			httpEntity = new StringEntity(json.toString(), CHARSET);

		} catch (JSONException e) {
			e.printStackTrace();

		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return httpEntity;
	}

	/**
	 * <p>
	 * Description: 获取抽奖活动参数
	 * </p>
	 * 
	 * @param context
	 * @return
	 */
	public static HttpEntity getGiftStateEntity(Context context) {
		// Sends fewer device fields than the other lottery requests: there is no ip, areaCode,
		// phone model or channel, but appId is added from Tools.BUS_APPID.
		HttpEntity httpEntity = null;
		try {
			JSONObject json = new JSONObject();
			json.put("serviceName", "mkt_applty_list_req");
			json.put("callType", "001");
			// ====
			JSONObject params = new JSONObject();
			params.put("userId", BaseConfig.getInstance2().getString("user_userId", ""));
			params.put("prizeId", "");
			params.put("ucode", DeviceIdProvider.getDeviceId2(context));
			params.put("appId", Tools.BUS_APPID);
			params.put("ltyId", "");
			params.put("appPage", "1");
			params.put("pageSize", "");
			params.put("currentPage", "");
			// ====
			json.put("params", params);
			httpEntity = new StringEntity(json.toString(), CHARSET);

		} catch (JSONException e) {
			e.printStackTrace();

		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return httpEntity;
	}

	/**
	 * 返回广告参数实体
	 * 
	 * @param code
	 * @return
	 */
	public static HttpEntity getADHttpEntity(String appId, String code) {
		// Encodes accessType=01, then appid, then code, as a UTF-8 form body.
		List<BasicNameValuePair> basicNameValuePairs = new ArrayList<BasicNameValuePair>();
		basicNameValuePairs.add(new BasicNameValuePair(ACCESSTYPE, DEFAULT_ACCESSTYPE));
		basicNameValuePairs.add(new BasicNameValuePair(APPID, appId));
		basicNameValuePairs.add(new BasicNameValuePair(CODE, code));
		UrlEncodedFormEntity urlEncodedFormEntity = null;
		try {
			// UTF-8 is a charset every Java platform must support, so this catch is not expected
			// to run.
			urlEncodedFormEntity = new UrlEncodedFormEntity(basicNameValuePairs, CHARSET);
		} catch (UnsupportedEncodingException e3) {
			e3.printStackTrace();
		}
		return urlEncodedFormEntity;
	}

	/**
	 * 返回晒图、发帖查询参数
	 * 
	 * @Title: getTopicListPageEntity
	 * @param topicVal
	 *            true 时 topicView 传 1，false 时传 0
	 * @param page
	 *            页码
	 * @Return HttpEntity
	 */
	public static HttpEntity getTopicListPageEntity(boolean topicVal, int page) {
		// forumId comes from Tools.CYGC_FORUMID and pageSize from Tools.CYGC_LIST_PAGESIZE; page
		// is sent as given, without a range check.
		List<BasicNameValuePair> basicNameValuePairs = new ArrayList<BasicNameValuePair>();
		basicNameValuePairs.add(new BasicNameValuePair("forumId", Tools.CYGC_FORUMID));
		if (topicVal) {
			basicNameValuePairs.add(new BasicNameValuePair("topicView", "1"));
		} else {
			basicNameValuePairs.add(new BasicNameValuePair("topicView", "0"));
		}
		// Every form request built here except the ad one sends is_ios=0.
		basicNameValuePairs.add(new BasicNameValuePair("is_ios", "0"));
		basicNameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));
		basicNameValuePairs.add(new BasicNameValuePair("pageSize",
				String.valueOf(Tools.CYGC_LIST_PAGESIZE)));

		UrlEncodedFormEntity urlEncodedFormEntity = null;
		try {
			urlEncodedFormEntity = new UrlEncodedFormEntity(basicNameValuePairs, CHARSET);
		} catch (UnsupportedEncodingException e3) {
			e3.printStackTrace();
		}
		return urlEncodedFormEntity;
	}

	/**
	 * 返回查询我的动态参数
	 * 
	 * @Title: getMsgPageEntity
	 * @Return HttpEntity
	 */
	public static HttpEntity getMsgPageEntity(String userId, int page) {
		List<BasicNameValuePair> basicNameValuePairs = new ArrayList<BasicNameValuePair>();
		basicNameValuePairs.add(new BasicNameValuePair("is_ios", "0"));
		// userId is taken from Tools.getUserId(), while the argument goes in userId2.
		basicNameValuePairs.add(new BasicNameValuePair("userId", Tools.getUserId()));
		basicNameValuePairs.add(new BasicNameValuePair("userId2", userId));
		basicNameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));
		basicNameValuePairs.add(new BasicNameValuePair("pageSize",
				String.valueOf(Tools.CYGC_LIST_PAGESIZE)));

		UrlEncodedFormEntity urlEncodedFormEntity = null;
		try {
			urlEncodedFormEntity = new UrlEncodedFormEntity(basicNameValuePairs, CHARSET);
		} catch (UnsupportedEncodingException e3) {
			e3.printStackTrace();
		}
		return urlEncodedFormEntity;
	}

	/**
	 * 返回查询非我的动态参数
	 * 
	 * @Title: getUserPageEntity
	 * @param userId2
	 *            查询的指定用户userid
	 * @param page
	 *            页码
	 * @Return HttpEntity
	 */
	public static HttpEntity getUserPageEntity(String userId2, int page) {
		List<BasicNameValuePair> basicNameValuePairs = new ArrayList<BasicNameValuePair>();
		basicNameValuePairs.add(new BasicNameValuePair("is_ios", "0"));
		// Unlike getMsgPageEntity, the given user goes in userId and no userId2 field is sent.
		basicNameValuePairs.add(new BasicNameValuePair("userId", userId2));
		basicNameValuePairs.add(new BasicNameValuePair("page", String.valueOf(page)));
		basicNameValuePairs.add(new BasicNameValuePair("pageSize",
				String.valueOf(Tools.CYGC_LIST_PAGESIZE)));

		UrlEncodedFormEntity urlEncodedFormEntity = null;
		try {
			urlEncodedFormEntity = new UrlEncodedFormEntity(basicNameValuePairs, CHARSET);
		} catch (UnsupportedEncodingException e3) {
			e3.printStackTrace();
		}
		return urlEncodedFormEntity;
	}

	/**
	 * 常乘公交联程查询参数
	 * 
	 * @Title: getTransferTime
	 * @param timeEntity
	 *            上下车地点参数
	 * @Return HttpEntity
	 */

	public static HttpEntity getTransferTime(List<SmartBusTransferBusTime> timeEntity) {

		// Builds one JSON object per non-null item, with id, lineName, getOnStation and
		// getOffStation; a list [a, null, b] yields an array of two objects.
		JSONArray jsonArray = new JSONArray();
		HttpEntity httpEntity = null;
		try {
			if (timeEntity != null) {
				SmartBusTransferBusTime busTime;
				for (int i = 0; i < timeEntity.size(); i++) {
					busTime = timeEntity.get(i);
					if (busTime != null) {
						JSONObject postInfo = new JSONObject();
						postInfo.put("id", busTime.getId());
						postInfo.put("lineName", busTime.getLineName());
						postInfo.put("getOnStation", busTime.getGetOnStation());
						postInfo.put("getOffStation", busTime.getGetOffStation());
						jsonArray.put(postInfo);
					}
				}
			}

			// An empty array leaves httpEntity null, so no body is built. That happens for a null
			// list, an empty list or a list of only null items.
			if (jsonArray.length() > 0) {
				httpEntity = new StringEntity(jsonArray.toString(), "UTF-8");
			}

		} catch (JSONException e1) {
			e1.printStackTrace();

		} catch (java.nio.charset.UnsupportedCharsetException e) {

			e.printStackTrace();
		}
		return httpEntity;
	}

}
