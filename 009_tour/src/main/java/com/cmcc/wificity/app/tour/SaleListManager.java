package com.cmcc.wificity.app.tour;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a page of getDiscountActivityZoneList: {"result_code","hasNext","activityList":[...]}.
 */
public class SaleListManager extends AbstractWebLoadManager<SaleListBean> {

	public SaleListManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected SaleListBean paserJSON(String result) {
		return paserJson(result);
	}

	/** Null when the text is no JSON object. */
	public static SaleListBean paserJson(String result) {
		JSONObject json = DataUtils.stringToJsonObject(result);
		if (json == null) {
			return null;
		}
		SaleListBean bean = new SaleListBean();
		bean.setResult_code(json.optString("result_code"));
		bean.setHasNext(json.optBoolean("hasNext", false));
		List<SaleItemBean> list = new ArrayList<SaleItemBean>();
		JSONArray array = json.optJSONArray("activityList");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			if (o == null) {
				continue;
			}
			SaleItemBean item = new SaleItemBean();
			item.setId(o.optString("id"));
			item.setName(o.optString("name"));
			item.setIcon(o.optString("icon"));
			item.setState(o.optString("state"));
			item.setPrice(o.optDouble("price", 0));
			item.setVipprice(o.optDouble("vipprice", 0));
			list.add(item);
		}
		bean.setmList(list);
		return bean;
	}
}
