/*
 * Parses a prize exchange reply into a PrizeExchangeBean. It stores the envelope errorMsg,
 * returnCode and serviceName, then the tip, flag and link strings found under result.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.PrizeExchangeBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class PrizeExchangeManager extends AbstractWebLoadManager {

	public PrizeExchangeManager(Context context, String method) {
		super(context, method);
	}


	@Override
	protected Object paserJSON(String value) {
		JSONObject allJObject = DataUtils.stringToJsonObject(value);
		System.out.println("奖品兑换返回="+value);
		PrizeExchangeBean bean = null;
		// Null is returned only when the text does not parse as an object.
		if(allJObject != null){
			bean = new PrizeExchangeBean();
			
			bean.errorMsg = allJObject.optString("errorMsg");
			bean.returnCode = allJObject.optString("returnCode");
			bean.serviceName = allJObject.optString("serviceName");
			JSONObject jObject = allJObject.optJSONObject("result");
			// A missing result object leaves every tip and flag field unset while the envelope
			// fields are still filled.
			if(jObject != null){
				
				// Keys absent inside result become empty strings, since optString defaults to "".
				bean.hasNzj = jObject.optString("hasNzj");
				bean.hasQqj = jObject.optString("hasQqj");
				bean.nzjTip = jObject.optString("nzjTip");
				bean.nzjTipGet = jObject.optString("nzjTipGet");
				bean.qqjTip = jObject.optString("qqjTip");
				bean.qqjTipGet = jObject.optString("qqjTipGet");
				bean.hasAct = jObject.optString("hasAct");
				bean.actPrizeTip = jObject.optString("actPrizeTip");
				bean.actPrizeTipGet = jObject.optString("actPrizeTipGet");
				bean.actLink = jObject.optString("actLink");
				bean.otherTip = jObject.optString("otherTip");
				
			}
		}
		return bean;
	}

}
