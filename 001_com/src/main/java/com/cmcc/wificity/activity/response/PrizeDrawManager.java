/*
 * Parses the reply to a prize claim into a NameCodeBean, or null when the text is not a JSON
 * object.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.NameCodeBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class PrizeDrawManager extends AbstractWebLoadManager {

	public PrizeDrawManager(Context context, String method) {
		super(context, method);
	}


	@Override
	protected Object paserJSON(String value) {
		JSONObject allJObject = DataUtils.stringToJsonObject(value);
		System.out.println("领取奖品="+value);
		NameCodeBean bean = null;
		if(allJObject != null){
			bean = new NameCodeBean();
			// The fields are crossed over: name holds returnCode and code holds errorMsg, so
			// callers must read them that way.
			bean.name = allJObject.optString("returnCode");
			bean.code = allJObject.optString("errorMsg");
		}
		return bean;
	}

}
