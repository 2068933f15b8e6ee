/*
 * Parses the lottery prize list into PrizeBean objects, one per element of result.list, in server
 * order. Counts and the hit rate are kept as strings, exactly as optString returns them, so any
 * numeric use must parse them. Every failure path returns the same empty list created at the
 * start, so the result is never null.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.PrizeBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 抽奖列表
 */
public final class PrizeLoader extends AbstractWebLoadManager {

	public PrizeLoader(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String content) {

		ArrayList<PrizeBean> list = new ArrayList<PrizeBean>();
		if (content != null && !content.equals("")
				&& !content.equalsIgnoreCase("null")) {
			JSONObject obj = DataUtils.stringToJsonObject(content);
			if (obj != null) {
				JSONObject result = obj.optJSONObject("result");
				if (result != null) {
					JSONArray jsArray = result.optJSONArray("list");
					if (jsArray != null && jsArray.length() != 0) {
						for (int i = 0; i < jsArray.length(); i++) {
							PrizeBean prize = new PrizeBean();
							JSONObject json = jsArray.optJSONObject(i);
							prize.setExpireDt(json.optString("expireDt"));
							prize.setPrizeDesc(json.optString("prizeDesc"));
							// Missing keys are stored as empty strings, so code that parses
							// prizeHitRate, prizeLeftNum or prizeTotalNum must handle "".
							prize.setPrizeHitRate(json.optString("prizeHitRate"));
							prize.setPrizeId(json.optString("prizeId"));
							prize.setPrizeLeftNum(json.optString("prizeLeftNum"));
							prize.setPrizeName(json.optString("prizeName"));
							prize.setPrizeTotalNum(json.optString("prizeTotalNum"));
							prize.setPrizeUrl(json.optString("prizeUrl"));
							list.add(prize);
						}
					} else {
						return list;
					}
				} else {
					return list;
				}
			} else {
				return list;
			}
		} else {
			return list;
		}
		return list;
		
	}

}
