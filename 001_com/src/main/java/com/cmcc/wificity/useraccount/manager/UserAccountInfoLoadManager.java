package com.cmcc.wificity.useraccount.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.useraccount.entity.AccountInfoResp;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Loads the phone account of the home's account card; null when the answer is no object. */
public class UserAccountInfoLoadManager extends AbstractWebLoadManager<AccountInfoResp> {

	public UserAccountInfoLoadManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected AccountInfoResp paserJSON(String strJSON) {
		JSONObject json = DataUtils.stringToJsonObject(strJSON);
		if (json == null) {
			return null;
		}
		AccountInfoResp resp = new AccountInfoResp();
		resp.rspType = json.optString("rspType", "");
		resp.balance = json.optString("balance", "");
		resp.points = json.optString("points", "");
		resp.score = json.optString("score", "");
		resp.boxCount = json.optString("boxCount", "");
		resp.flowItems = items(json.optJSONArray("flowItems"));
		resp.integralItems = items(json.optJSONArray("integralItems"));
		resp.flowList = items(json.optJSONArray("flowList"));
		resp.packageList = items(json.optJSONArray("packageList"));
		return resp;
	}

	private static List<AccountInfoResp.Item> items(JSONArray array) {
		List<AccountInfoResp.Item> items = new ArrayList<AccountInfoResp.Item>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject obj = array.optJSONObject(i);
			AccountInfoResp.Item item = new AccountInfoResp.Item();
			item.type = obj.optString("type", "");
			item.value = obj.optString("value", "");
			item.amount = obj.optString("amount", "");
			item.name = obj.optString("name", "");
			items.add(item);
		}
		return items;
	}
}
