/*
 * Reads only the first entry of result.list into a GiftState, after the same "000000" returnCode
 * check used by the other gift parsers. The loop runs at most once, so later entries are ignored.
 * The GiftState is created inside the loop, so a first entry that is not a JSON object leaves the
 * result null.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.GiftState;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftStateManager extends AbstractWebLoader<GiftState> {

	public GiftStateManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected GiftState paserJSON(String psRes) {
		GiftState giftState = null;
		JSONObject jsonobj = DataUtils.stringToJsonObject(psRes);
		if (jsonobj == null || !"000000".equals(jsonobj.optString("returnCode"))) {
			return giftState;
		}
		JSONObject resultObj = jsonobj.optJSONObject("result");
		if (resultObj == null) {
			return giftState;
		}
		JSONArray listArray = resultObj.optJSONArray("list");
		// An absent or empty list returns null before the loop runs.
		if (listArray == null || listArray.length() < 1) {
			return giftState;
		}
		//列表只取一条数据
		for (int i = 0; i < 1; i++) {
			JSONObject jsonObject = listArray.optJSONObject(i);
			if (jsonObject == null) {
				continue;
			}
			if (giftState == null) {
				giftState = new GiftState();
			}
			giftState.setLtyId(jsonObject.optString("ltyId"));
			giftState.setLtyImgUrl(jsonObject.optString("ltyImgUrl"));
			giftState.setLtyName(jsonObject.optString("ltyName"));
			giftState.setLtyTip(jsonObject.optString("ltyTip"));
			giftState.setLtyType(jsonObject.optString("ltyType"));
			giftState.setLtyUrl(jsonObject.optString("ltyUrl"));
			giftState.setNoLoginTip(jsonObject.optString("noLoginTip"));
			giftState.setShowType(jsonObject.optString("showType"));
			// A missing position becomes "" and a missing speed becomes the string "1"; both stay
			// strings for the caller to interpret.
			giftState.setPosition(jsonObject.optString("position", ""));
			giftState.setSpeed(jsonObject.optString("speed", "1"));
		}
		return giftState;
	}
}
