/*
 * Turns a JSON user-profile response into a CygcUserInfoBean by copying its upper-case keys into
 * the bean; the constructor only passes the context and url to AbstractWebLoader, and paserJSON
 * does all the parsing.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.busplusnew.bean.CygcUserInfoBean;
import com.cmcc.wificity.core.storage.AbstractWebLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class CygcUserInfoManager extends AbstractWebLoader<CygcUserInfoBean> {

	public CygcUserInfoManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected CygcUserInfoBean paserJSON(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// A missing or empty USER_ID makes the whole response count as no user, so null comes
			// back rather than a half-filled bean.
			if (TextUtils.isEmpty(jsonObject.optString("USER_ID"))){
				return null;
			}
			CygcUserInfoBean bean = new CygcUserInfoBean();
			bean.setGradename(jsonObject.optString("GRADENAME"));
			bean.setHeadimage(jsonObject.optString("HEADIMAGE"));
			bean.setNickname(jsonObject.optString("NICKNAME"));
			bean.setPhone(jsonObject.optString("PHONE"));
			bean.setPostNumber(jsonObject.optString("POST_NUMBER"));
			bean.setPrivmsgNumber(jsonObject.optString("PRIVMSG_NUMBER"));
			bean.setReplyNumber(jsonObject.optString("REPLY_NUMBER"));
			// DYNAMIC_FLAG and NEW_PRIVMSG_NUMBER default to 0 when absent or not numeric.
			bean.setDynamic_flag(jsonObject.optInt("DYNAMIC_FLAG", 0));
			bean.setUserId(jsonObject.optString("USER_ID"));
			// Text that is exactly "null" becomes "" for SIGNATURE and "0" for PRIVMSG_FLAG; other
			// values pass through unchanged.
			bean.setSignature("null".equals(jsonObject.optString("SIGNATURE"))?"":jsonObject.optString("SIGNATURE"));
			bean.setPrivmsg_flag("null".equals(jsonObject.optString("PRIVMSG_FLAG"))?"0":jsonObject.optString("PRIVMSG_FLAG"));
			bean.setAdmin_level(jsonObject.optString("admin_level"));
			bean.setNew_privmsg_number(jsonObject.optInt("NEW_PRIVMSG_NUMBER", 0));
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Reached only after a JSONException, so malformed text and a missing user both yield
		// null.
		return null;
	}

}
