/*
 * Parses the sign-in response into a MyltysignBean that is never null, so a blank, "null" or
 * unparseable body still yields a default bean. errorMsg, returnCode and serviceName are read from
 * the top level here. The lottery hit and left counts and the sign-in card counts come from the
 * nested "result" object, each defaulting to 0 when absent.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.MyltysignBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class MySigninLoader extends AbstractWebLoadManager {

	public MySigninLoader(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String content) {
		MyltysignBean ltysignBean = new MyltysignBean();
		if (content != null && !content.equals("") && !content.equalsIgnoreCase("null")) {
			JSONObject obj = DataUtils.stringToJsonObject(content);
			if (obj != null) {
				ltysignBean.setErrorMsg(obj.optString("errorMsg"));
				ltysignBean.setReturnCode(obj.optString("returnCode"));
				ltysignBean.setServiceName(obj.optString("serviceName"));
				JSONObject result = obj.optJSONObject("result");
				if (result != null) {
					ltysignBean.setLtyHitCnt(result.optInt("ltyHitCnt"));
					ltysignBean.setLtyLeftCnt(result.optInt("ltyLeftCnt"));
					ltysignBean.setSigninCardCnt(result.optInt("signinCardCnt"));
					ltysignBean.setSigninCardLeftCnt(result.optInt("signinCardLeftCnt"));
				}
			} 
		} 

		return ltysignBean;
	}

}
