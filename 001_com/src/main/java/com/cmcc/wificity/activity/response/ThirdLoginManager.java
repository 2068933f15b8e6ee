/*
 * Parses a third-party login reply into a ThirdLoginBean holding message and retCode. When result
 * is an object, it also holds a Wicityer filled with the account's profile fields. The user type
 * is also written to preferences under "userType", so parsing a reply with a result object changes
 * stored settings. Blank replies and text that is not JSON yield null.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.ThirdLoginBean;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：
 * 	对返回的json的解析
 */
public final class ThirdLoginManager extends AbstractWebLoadManager {
	public ThirdLoginManager(Context context, String method) {
		super(context, method);
	}

	@Override
	protected Object paserJSON(String value) {

		return parseThirdLogin(value);
	}

	/**
	 * 功能描述：
	 *  判断第三方登录是否登录
	 */
	private ThirdLoginBean parseThirdLogin(String value) {
		// Null, empty, "null" and "{}" replies return null before any parsing.
		if (value == null || "".equals(value) || "null".equalsIgnoreCase(value)
				|| "{}".equalsIgnoreCase(value))
			return null;
		ThirdLoginBean station = new ThirdLoginBean();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(value);
			// result is parsed again from its string form only to test that it holds an object;
			// the fields below are read through optJSONObject on the original object.
			JSONObject stringToJsonObject = DataUtils.stringToJsonObject(jsonObject.optString("result"));
			station.setMessage(jsonObject.optString("message"));
			station.setRetCode(jsonObject.optString("retCode"));
			
			if (stringToJsonObject != null) {
				Wicityer mWicityer = new Wicityer();
				// The Wicityer's ret value repeats the top-level retCode.
				mWicityer.setWicityerRet(StringUtil.optString(jsonObject,
						"retCode"));
				JSONObject jsonObjectInfo = jsonObject
						.optJSONObject("result");
				if (jsonObjectInfo != null) {
					mWicityer.setWicityerUserId(StringUtil.optString(
							jsonObjectInfo, "userId"));
					mWicityer.setWicityerToken(StringUtil.optString(
							jsonObjectInfo, "tokenId"));
					mWicityer.setWicityerName(StringUtil.optString(
							jsonObjectInfo, "nickname"));
					mWicityer.setmWicityerUserType(StringUtil.optString(
							jsonObjectInfo, "email"));
					mWicityer.setWicityerPhone(StringUtil.optString(
							jsonObjectInfo, "phone"));
					
					mWicityer
							.setmEmpiricalValue(StringUtil.optString(
									jsonObjectInfo, "empiricalValue"));
					mWicityer.setmWicityerCredit(StringUtil.optString(
							jsonObjectInfo, "credit"));
					mWicityer.setmWicityerAccount(StringUtil.optString(
							jsonObjectInfo, "account"));
					mWicityer.setmWicityerTicket(StringUtil.optString(
							jsonObjectInfo, "ticket"));
					mWicityer.setWicityerMail(StringUtil.optString(
							jsonObjectInfo, "email"));
					mWicityer.setmLoginTimes(StringUtil.optString(
							jsonObjectInfo, "loginTimes"));
					mWicityer
							.setMrealNameAuthStatus(StringUtil.optString(
									jsonObjectInfo, "realNameAuthStatus"));
					mWicityer.setmCity(StringUtil.optString(
							jsonObjectInfo, "city"));
					// This later call sets the user type from usertype, replacing the value set
					// from email above.
					mWicityer.setmWicityerUserType(StringUtil
							.optString(jsonObjectInfo, "usertype"));
					// Writes usertype to preferences as soon as it is read, before the caller sees
					// the result.
					PreferenceUtils.getInstance().SetSettingString(
							"userType", StringUtil.optString(jsonObjectInfo,
									"usertype"));

				}
				station.setResult(mWicityer);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		// A JSONException after parsing still returns the bean with whatever was set; null comes
		// only from the constructor failing.
		if (jsonObject == null)
			return null;
		return station;
	}
}
