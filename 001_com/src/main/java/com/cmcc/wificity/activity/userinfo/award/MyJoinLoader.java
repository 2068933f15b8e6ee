/*
 * Parses the lottery-participation response into a MyJoinBean that is never null; a blank, "null"
 * or unparseable body yields a bean with its defaults. returnCode and serviceName come from the
 * top level. errorMsg, the hit and remaining counts, the hit flag and the join detail come from
 * the nested "result" object, with missing integers read as 0.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.MyJoinBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 我参与的抽奖
 */
public final class MyJoinLoader extends AbstractWebLoadManager {

	public MyJoinLoader(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String content) {
		MyJoinBean ltysignBean = new MyJoinBean();
		if (content != null && !content.equals("") && !content.equalsIgnoreCase("null")) {
			JSONObject obj = DataUtils.stringToJsonObject(content);
			if (obj != null) {
				ltysignBean.setReturnCode(obj.optString("returnCode"));
				ltysignBean.setServiceName(obj.optString("serviceName"));
				JSONObject result = obj.optJSONObject("result");
				if (result != null) {
					ltysignBean.setErrorMsg(result.optString("errorMsg"));
					ltysignBean.setLtyHitCnt(result.optInt("ltyHitCnt"));
					ltysignBean.setLtyLeftCnt(result.optInt("ltyLeftCnt"));
					ltysignBean.setLtyHitFlag(result.optInt("ltyHitFlag"));
					ltysignBean.setLtyJoinDetail(result.optString("ltyJoinDetail"));
				}
			} 
		} 

		return ltysignBean;
	}

}
