/*
 * Parses the prize-history response into a list of PrizeHistoryBean, one per element of
 * result.list, copying each field as a string. It always returns a list, never null. A blank,
 * "null" or unparseable body, a missing "result" or an empty array all give an empty list, so
 * callers can iterate without a null check.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.PrizeHistoryBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取历史奖品
 */
public final class PrizeHistoryLoader extends AbstractWebLoadManager {
	
	public PrizeHistoryLoader(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String content) {
		ArrayList<PrizeHistoryBean> list = new ArrayList<PrizeHistoryBean>();
		if (content != null && !content.equals("") && !content.equalsIgnoreCase("null")) {
			JSONObject obj = DataUtils.stringToJsonObject(content);
			if (obj != null) {
				JSONObject result = obj.optJSONObject("result");
				if (result != null) {
					JSONArray jsArray = result.optJSONArray("list");
					if (jsArray != null && jsArray.length() != 0) {
						for (int i = 0; i < jsArray.length(); i++) {
							PrizeHistoryBean prize = new PrizeHistoryBean();
							JSONObject json = jsArray.optJSONObject(i);
							// Every field is read with optString, so a missing key is stored as an
							// empty string instead of failing the whole list.
							prize.setIsHit(json.optString("isHit"));
							prize.setLtyDt(json.optString("ltyDt"));
							prize.setPrizeDesc(json.optString("prizeDesc"));
							prize.setPrizeId(json.optString("prizeId"));
							prize.setPrizeName(json.optString("prizeName"));
							prize.setPrizeUrl(json.optString("prizeUrl"));
							prize.setUserId(json.optString("userId"));
							prize.setUsername(json.optString("username"));
							prize.setUserTel(json.optString("userTel"));
							// Entries keep the order in which the server sent them.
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
