/*
 * Parses an advertisement response into a LotteryAd holding the response "code" and a list of ad
 * entries from the "obj" array. Unlike the match managers it never returns null. A null body or
 * unparseable JSON gives an empty bean. A missing or empty "obj" array gives a bean with its code
 * set but no list assigned.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryAd;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryAdListBean;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LotteryAdManager extends AbstractWebLoadManager<LotteryAd> {

	private Context mcontext;

	public LotteryAdManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected LotteryAd paserJSON(String json) {
		// The bean is created first, so every early return still hands back a non-null object.
		LotteryAd bean = new LotteryAd();
		List<LotteryAdListBean> adlist = new ArrayList<LotteryAdListBean>();

		if (json == null) {
			return bean;
		}

		JSONObject outterJobj = DataUtils.stringToJsonObject(json);
		if (outterJobj == null) {
			return bean;
		}
		// The code is read before the array check, so it survives even when there are no ads.
		bean.setCode(outterJobj.optString("code"));
		JSONArray jArray = outterJobj.optJSONArray("obj");
		if (jArray == null || "[]".equals(jArray.toString())) {
			return bean;
		}
		for (int i = 0; i < jArray.length(); i++) {
			JSONObject innerJobj = jArray.optJSONObject(i);
			LotteryAdListBean item = new LotteryAdListBean();
			// Every field, including the times and the interval, is kept as an unparsed string,
			// and missing keys become empty strings.
			item.setContent(innerJobj.optString("content"));
			item.setImg(innerJobj.optString("img"));
			item.setImg_2(innerJobj.optString("img_2"));
			item.setInterval(innerJobj.optString("interval"));
			item.setName(innerJobj.optString("name"));
			item.setOffline_time(innerJobj.optString("offline_time"));
			item.setOnline_time(innerJobj.optString("online_time"));
			item.setTime(innerJobj.optString("time"));
			item.setType(innerJobj.optString("type"));
			item.setUrl(innerJobj.optString("url"));
			item.setClient_rule(innerJobj.optString("client_rule"));
			item.setUrl_log(innerJobj.optString("url_log"));
			adlist.add(item);
		}
		bean.setList(adlist);
		return bean;
	}
}
