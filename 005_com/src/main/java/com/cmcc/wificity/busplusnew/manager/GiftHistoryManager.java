/*
 * Builds a list of GiftHistory records from a response whose returnCode must equal "000000",
 * taking one record per object element of result.list. A null return means the response was
 * unusable: it could not be read as an object, the code differed, or result or list was missing.
 * An empty list means those checks passed but no usable entries came back.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.GiftHistory;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftHistoryManager extends AbstractWebLoader<List<GiftHistory>> {

	public GiftHistoryManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<GiftHistory> paserJSON(String psRes) {
		List<GiftHistory> mList = null;
		JSONObject jsonobj = DataUtils.stringToJsonObject(psRes);
		// A null from DataUtils.stringToJsonObject, or any other returnCode including a missing
		// one, stops here with null.
		if (jsonobj == null || !"000000".equals(jsonobj.optString("returnCode"))) {
			return mList;
		}
		JSONObject resultObj = jsonobj.optJSONObject("result");
		if (resultObj == null) {
			return mList;
		}
		JSONArray listArray = resultObj.optJSONArray("list");
		if (listArray == null) {
			return mList;
		}
		// The list is created only after every check passes, so null and an empty list remain
		// distinguishable.
		mList = new ArrayList<GiftHistory>();
		for (int i = 0; i < listArray.length(); i++) {
			JSONObject obj = listArray.optJSONObject(i);
			// Non-object elements are skipped rather than failing the whole list, so the result
			// can be shorter than the array.
			if (obj == null) {
				continue;
			}
			GiftHistory giftHistory = new GiftHistory();
			giftHistory.setIsHit(obj.optString("isHit"));
			giftHistory.setLtyDt(obj.optString("ltyDt"));
			giftHistory.setPrizeDesc(obj.optString("prizeDesc"));
			giftHistory.setPrizeId(obj.optString("prizeId"));
			giftHistory.setPrizeName(obj.optString("prizeName"));
			giftHistory.setPrizeUrl(obj.optString("prizeUrl"));
			giftHistory.setUserId(obj.optString("userId"));
			giftHistory.setUserName(obj.optString("userName"));
			giftHistory.setUserTel(obj.optString("userTel"));
			mList.add(giftHistory);
		}
		return mList;
	}

}
