/*
 * Maps the single "result" object of a response into a GiftResult, after checking that returnCode
 * equals "000000". Each field is copied as a string with optString, so missing keys become ""
 * instead of failing. Null comes back when the text is not a JSON object, the code differs, or
 * "result" is absent or not an object.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.GiftResult;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class GiftResultManager extends AbstractWebLoader<GiftResult> {

	public GiftResultManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected GiftResult paserJSON(String psRes) {
		JSONObject jsonobj = DataUtils.stringToJsonObject(psRes);
		if (jsonobj == null || !"000000".equals(jsonobj.optString("returnCode"))) {
			return null;
		}
		JSONObject resultObj = jsonobj.optJSONObject("result");
		if (resultObj == null) {
			return null;
		}
		GiftResult giftResult = new GiftResult();
		giftResult.setLtyHitCnt(resultObj.optString("ltyHitCnt"));
		giftResult.setLtyHitFlag(resultObj.optString("ltyHitFlag"));
		giftResult.setLtyLeftCnt(resultObj.optString("ltyLeftCnt"));
		giftResult.setPrizeGetTip(resultObj.optString("prizeGetTip"));
		giftResult.setPrizeHitTip(resultObj.optString("prizeHitTip"));
		giftResult.setPrizeHitToken(resultObj.optString("prizeHitToken"));
		giftResult.setPrizeId(resultObj.optString("prizeId"));
		giftResult.setPrizeImg(resultObj.optString("prizeImg"));
		giftResult.setShareMsg(resultObj.optString("shareMsg"));
		// The explicit "" fallback matches optString's own default for a missing key, so hitLink
		// behaves like the other fields.
		giftResult.setHitLink(resultObj.optString("hitLink", ""));
		return giftResult;
	}

}
